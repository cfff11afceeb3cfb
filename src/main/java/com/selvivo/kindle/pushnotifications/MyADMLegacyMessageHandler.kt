/*
 * An abstract Android Service that declares no members; subclasses supply all behaviour.
 */
package com.selvivo.kindle.pushnotifications

import android.app.Service

abstract class MyADMLegacyMessageHandler : Service()
