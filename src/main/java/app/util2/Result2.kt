/*
 * Wraps a Kotlin Result in an ordinary class whose factories and read methods each delegate to it.
 */
package app.util2

class Result2<out T>(private val value: Result<T>) {

    companion object {

        fun <T> success(value: T) = Result2(Result.success(value))

        fun failure(throwable: Throwable) = Result2<Nothing>(Result.failure(throwable))
    }

    fun getOrThrow() = value.getOrThrow()

    fun exceptionOrNull() = value.exceptionOrNull()

    fun getOrNull() = value.getOrNull()
}
