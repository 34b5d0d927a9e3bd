/*
 * Describes a source of Activity lifecycle information as two observable streams. One stream
 * carries ActivityStatus values that pair a lifecycle state with its Activity. The other carries
 * timed start, stop and resume events. Timestamps default to now() when each object is built.
 */
package app.util2

import android.app.Activity
import app.observable.Observable
import app.time.now

/**
 * Interface that is responsible for tracking various [Activity] lifecycles
 */
interface ActivityStatusSource {
    enum class LifecycleState {
        Created,
        Started,
        Stopped,
        Resumed,
        Paused,
        Destroyed
    }

    /**
     * Equality and hashing include the timestamp, so two statuses with the same state and Activity
     * but built at different moments are unequal.
     */
    class ActivityStatus(
        val type: LifecycleState,
        val activity: Activity,
        private val timestamp: Long = now(),
    ) {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is ActivityStatus -> return false
            }

            if (type != other.type) return false
            if (activity != other.activity) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + activity.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActivityStatus(type=$type, activity=$activity, timestamp=$timestamp)"
        }
    }

    /**
     * Subclasses are the three nested events, each holding only a timestamp that defaults to
     * now().
     */
    sealed class TimedEvent private constructor(val timestamp: Long) {
        class StartEvent(timestamp: Long = now()) : TimedEvent(timestamp)

        class StopEvent(timestamp: Long = now()) : TimedEvent(timestamp)

        class ResumeEvent(timestamp: Long = now()) : TimedEvent(timestamp)
    }

    fun getActivityStatuses(): Observable<ActivityStatus>

    fun getLifecycleEvents(): Observable<TimedEvent>
}
