package app.common2

/**
 * Names of errors as metrics record them: the error's class name.
 */
object ExceptionNames {
    fun nameOf(exception: Throwable): String = exception.javaClass.simpleName
}
