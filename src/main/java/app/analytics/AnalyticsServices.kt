/*
 * Keeps an Id5Service and a SnowplowService, both supplied through the constructor and held
 * privately.
 */
package app.analytics

import com.news.metroreel.network.id5.Id5Service
import com.news.metroreel.network.id5.SnowplowService

class AnalyticsServices (private val id5Service: Id5Service, private val snowplowService: SnowplowService) {

    companion object
}
