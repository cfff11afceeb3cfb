package annotations

/** Marks the method through which a screen starts loading its data. */
@Target(AnnotationTarget.FUNCTION)
annotation class DataLoad
