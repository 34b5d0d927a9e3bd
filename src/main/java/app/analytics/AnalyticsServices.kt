package app.analytics

import com.sylavel.api.content.service.Id5Service
import com.sylavel.api.content.service.SnowplowService

/**
 * The empty companion object gives other code a target for companion extension members.
 */
class AnalyticsServices (private val id5Service: Id5Service, private val snowplowService: SnowplowService) {

    companion object
}
