package annotations

/**
 * Marks an exception class of the SDK.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ExceptionMarker
