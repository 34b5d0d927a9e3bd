/*
 * Subject that keeps a first-in-first-out cache of recent values and replays the whole cache to
 * each new subscriber. Values are stored in `onBeforeNext`, which `SubjectBase` calls under
 * `lock`, and `resize` trims under that same lock. A negative capacity makes the cache unbounded,
 * and zero disables caching.
 */
package app.observable.impl

import app.observable.AppSubject
import app.observable.Observer
import java.util.LinkedList
import java.util.Queue

class BoundedReplaySubject(capacity: Int, private val cache: Queue<Any?> = LinkedList<Any?>()) : SubjectBase(),
    AppSubject {
    private var capacity: Int = normalizeCapacity(capacity)

    // A negative capacity means the cache is unbounded.
    private fun normalizeCapacity(capacity: Int): Int {
        return if (capacity < 0) Int.MAX_VALUE else capacity
    }

    override fun onSubscribed(observer: Observer) {
        cache.forEach { observer.onNext(it) }
    }

    override fun onBeforeNext(value: Any?) {
        // Capacity 0 means nothing is cached, so new subscribers get no replay.
        if (capacity == 0) {
            return
        }
        // When the cache is full, the oldest entry is dropped first. With capacity 2 holding `[a,
        // b]`, receiving `c` leaves `[b, c]`.
        if (cache.size >= capacity) {
            cache.poll()
        }
        cache.offer(value)
    }

    /**
     * This is null when the cache is empty, and also when the newest cached value is null.
     */
    override val last: Any?
        get() = cache.lastOrNull()


    override fun resize(newCapacity: Int) {
        synchronized(lock) {
            val capacity = normalizeCapacity(newCapacity)
            // Drops the oldest entries until the new capacity fits. Shrinking `[a, b, c]` to 1
            // leaves `[c]`.
            while (cache.size > capacity && cache.poll() != null) {
            }
            this.capacity = capacity
        }
    }
}
