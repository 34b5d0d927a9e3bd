package ordering

/**
 * Declares a "priority" that can be used in the sorting of things
 * (where lower priorities should be placed first).
 */
abstract class Prioritized : Comparable<Any?> {
    /**
     * Equal ranks give 0 unless exactly one is deferred, which places the deferred one first.
     */
    fun compareWithPriority(other: Prioritized): Int =
        getRank().compareTo(other.getRank()).let { it ->
            if (it == 0 && isDeferred() != other.isDeferred()) (if (isDeferred()) -1 else 1) else it
        }

    /**
     * The priority. Smaller priority numbers should be earlier in a sort order
     * so objects with lower priorities should be places first in lists.
     */
    abstract fun getRank(): Int

    /**
     * Breaks ties between equal ranks: a non-deferred object is placed after
     * a deferred one.
     */
    abstract fun isDeferred(): Boolean

    /**
     * A null or non-Prioritized argument makes the cast throw.
     */
    override fun compareTo(other: Any?): Int =
        compareWithPriority(other as Prioritized)
}
