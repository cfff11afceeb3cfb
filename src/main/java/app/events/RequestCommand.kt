/*
 * A Command whose only data is the Request2 it holds.
 */
package app.events

import app.network.Request2

class RequestCommand(val request: Request2): Command
