package com.sylavel.coraltalk.model

import analytics.AnalyticsEvent

/**
 * Carries a list of analytics events as its error payload, possibly empty.
 */
class Failure(val error: List<AnalyticsEvent>): CommentsCountResponse()
