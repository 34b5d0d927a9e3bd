/*
 * Extends the generic SportEvent with a scorecard summary text and its frame style, and adds both
 * fields to equals and hashCode on top of the base class's own comparison so that value equality
 * covers them.
 */
package com.news.metroreel.frame.model

import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.models.styles.Text
import com.sylavel.reel.common.models.event.data.sport.Competitor
import com.sylavel.reel.common.models.event.data.sport.SportEvent
import com.sylavel.reel.common.models.event.data.sport.SportEventData

class MESportEvent(
        id: Text?,
        name: Text?,
        type: String?,
        startDate: Text?,
        endDate: Text?,
        location: Text?,
        subEvents: List<MESportEvent>?,
        superEvent: MESportEvent?,
        sport: Text?,
        competitors: List<Competitor>?,
        sportEventData: List<SportEventData>?,
        val scorecardSummaryStyle: StrokeableRadiusFrameStyle?,
        val scorecardSummary: Text?
) : SportEvent<MESportEvent>(id, name, type, startDate, endDate, location, subEvents, superEvent, sport, competitors, sportEventData) {

    override fun hashCode(): Int {
        // Starts from the base hash and mixes in each extra field with the usual 31 multiplier; a
        // null field contributes 0.
        var result = super.hashCode()
        result = 31 * result + (scorecardSummaryStyle?.hashCode() ?: 0)
        result = 31 * result + (scorecardSummary?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MESportEvent) return false
        // Base fields must match first; the two extra fields are then compared with Kotlin ==, so
        // two nulls count as equal.
        if (!super.equals(other)) return false

        if (scorecardSummaryStyle != other.scorecardSummaryStyle) return false
        if (scorecardSummary != other.scorecardSummary) return false

        return true
    }
}
