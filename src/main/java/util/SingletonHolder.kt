package util

/**
 * Holds the one instance that creator builds from the first argument it is asked with; later calls
 * get the same instance whatever their argument.
 */
open class SingletonHolder<in A, out T>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getDatabase(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
