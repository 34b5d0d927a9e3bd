/*
 * Specialises the event model for sport. One type serves for both the sub-events and the
 * super-event, and the sport, the competitors and per-event data are added. Equality and hashing
 * build on the parent's results, so the eight inherited properties are checked first and then the
 * three sport ones.
 */
package com.sylavel.reel.common.models.event.data.sport

import com.news.screens.models.styles.Text
import com.sylavel.reel.common.models.event.Event

open class SportEvent<SportEventType> (
        id: Text?,
        name: Text?,
        type: String?,
        startDate: Text?,
        endDate: Text?,
        location: Text?,
        subEvents: List<SportEventType>?,
        superEvent: SportEventType?,
        val sport: Text?,
        val competitors: List<Competitor>?,
        val sportEventData: List<SportEventData>?
): Event<SportEventType, SportEventType>(
        id,
        name,
        type,
        startDate,
        endDate,
        location,
        subEvents,
        superEvent
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SportEvent<*>) return false
                // Returning early here skips the sport fields whenever any inherited property
                // differs.
                if (!super.equals(other)) return false
                if (sport != other.sport) return false
                if (competitors != other.competitors) return false
                if (sportEventData != other.sportEventData) return false
                return true
        }

        override fun hashCode(): Int {
                // Starting from the parent's hash keeps the inherited fields in the result; with
                // all eleven properties null it stays 0.
                var result = super.hashCode()
                result = 31 * result + (sport?.hashCode() ?: 0)
                result = 31 * result + (competitors?.hashCode() ?: 0)
                result = 31 * result + (sportEventData?.hashCode() ?: 0)
                return result
        }
}
