/*
 * Exception type with no message or cause; callers tell this failure apart by its class alone.
 */
package com.selvivo.kindle.ui

class UnauthorizedCallerException: Exception()
