/*
 * Holds the settings for a home section frame: a required key, an optional title, a facet type
 * that defaults to route, widget options and analytics.
 */
package com.news.metroreel.frame

import androidx.lifecycle.LifecycleCoroutineScope
import com.news.c3po.FacetType
import com.news.c3po.UserPreference
import com.news.metroreel.model.HomepageAnalytics
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.io.Serializable

data class MEHomeSectionFrameParams(
    val title: Text?,
    val key: String,
    val facetType: FacetType = FacetType.route,
    val widgetsOptions: List<WidgetsOption>?,
    @Transient
    var preference: UserPreference? = null,
    @Transient
    var lifecycleScope: LifecycleCoroutineScope? = null,
    val analytics: HomepageAnalytics? = null,
) : FrameParams(), Serializable {
    data class WidgetsOption(val title: String, val key: String) : Serializable
}
