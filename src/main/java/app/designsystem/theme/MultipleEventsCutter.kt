package app.designsystem.theme

/** Lets one event through and drops those that follow within a short time, so a double tap acts once. */
interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}

fun MultipleEventsCutter.Companion.create(): MultipleEventsCutter = TimedEventsCutter()

private class TimedEventsCutter(private val intervalMs: Long = 300L) : MultipleEventsCutter {
    private var lastEventTimeMs: Long = 0L

    override fun processEvent(event: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastEventTimeMs >= intervalMs) {
            event()
        }
        lastEventTimeMs = now
    }
}
