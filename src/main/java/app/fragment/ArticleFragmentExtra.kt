/*
 * Carries the inputs for showing an article as one Serializable value; most fields may be null,
 * and only soo and newsStory must always be given.
 */
package app.fragment

import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.android_analytics.model.AnalyticsSection
import java.io.Serializable

/**
 * Serializing fails at runtime unless the actual map and analytics objects held here are
 * serializable too.
 */
data class ArticleFragmentExtra(var mSports: String?,
                                var mMatchId: String?,
                                var soo :Boolean,
                                var storyTitle: String?,
                                var storyUrl: String?,
                                var analyticsSection: AnalyticsSection?,
                                var analyticsArticle: AnalyticsArticle?,
                                var newsStory: String,
                                var myNewsFeatureContextData: Map<*, *>?
) : Serializable
