package analytics

/**
 * A page as analytics names it: its name goes under the app's page-name prefix.
 */
class AnalyticsPage {
    var pageNamePrefix: String? = null
}
