package app.events

import app.network.Request2

/**
 * @param request The request this command carries
 */
class ReplyCommand(val request: Request2): Command
