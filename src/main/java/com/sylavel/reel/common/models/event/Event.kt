/*
 * Models a generic event, with type parameters for its child events and its parent event, and
 * compares events by value across all eight constructor properties. equals and hashCode read the
 * same fields, so two events that compare equal always hash alike. That lets them serve as set
 * members and map keys.
 */
package com.sylavel.reel.common.models.event

import com.news.screens.models.styles.Text
import com.sylavel.reel.common.models.thing.Thing
import java.io.Serializable

open class Event<SubEvent, SuperEvent> (
        override val id: Text?,
        override val name: Text?,
        val type: String?,
        val startDate: Text?,
        val endDate: Text?,
        val location: Text?,
        open val subEvents: List<SubEvent>?,
        val superEvent: SuperEvent?
): Thing, Serializable {

        companion object {
            /**
             * Matches the name of the type property declared above.
             */
            const val gsonTypeAdapterFieldName = "type"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Event<*, *>) return false
                if (id != other.id) return false
                if (name != other.name) return false
                if (type != other.type) return false
                if (startDate != other.startDate) return false
                if (endDate != other.endDate) return false
                if (location != other.location) return false
                if (subEvents != other.subEvents) return false
                if (superEvent != other.superEvent) return false
                return true
        }

        override fun hashCode(): Int {
                // Each field is folded in with the multiplier 31, and a null field adds 0. With
                // every field null the result is 0, and with only id hashing to 1 it is 31 to the
                // seventh power.
                var result = id?.hashCode() ?: 0
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (type?.hashCode() ?: 0)
                result = 31 * result + (startDate?.hashCode() ?: 0)
                result = 31 * result + (endDate?.hashCode() ?: 0)
                result = 31 * result + (location?.hashCode() ?: 0)
                result = 31 * result + (subEvents?.hashCode() ?: 0)
                result = 31 * result + (superEvent?.hashCode() ?: 0)
                return result
        }
}
