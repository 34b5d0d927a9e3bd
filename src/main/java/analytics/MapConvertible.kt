package analytics

/** An analytics payload part that is sent as a map of its non-null fields. */
interface MapConvertible {
    fun toMap(): Map<String, Any>
}
