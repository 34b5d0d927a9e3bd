/*
 * Builds the JSON body for a personalised screen request from the user's followed facets, location
 * and recommended items. Builder collects a UserPreference and a VidoraRecommendationResponse
 * through chained setters. build turns them into a single Screen whose resources are strings of
 * the form prefix/variant:value, ordered as the local entry, then facet entries, then recommended
 * articles. toString serialises the whole body with Gson, so the property names screens, id and
 * resources become the JSON keys.
 */
package com.news.metroreel.ui.home

import com.google.gson.Gson
import com.news.c3po.Facet
import com.news.c3po.FacetType
import com.news.c3po.UserPreference
import com.news.c3po.VidoraRecommendationResponse
import com.news.metroreel.MENewskitAppMetaData
import com.news.metroreel.util.isNULLOrBlank

internal data class PersonalisedRequestPostBody(val screens: List<Screen>) {
    override fun toString() = Gson().toJson(this)!!

    /**
     * build never passes an id, so every request's screen carries the default.
     */
    data class Screen(val id: String = "custom", val resources: List<String>)

    class Builder(
            val widgetLayouts: Map<String, MENewskitAppMetaData.WidgetLayout>?,
            private var preference: UserPreference? = null,
            private var recommendation: VidoraRecommendationResponse? = null,
    ) {

        fun preference(preference: UserPreference?) = apply { this.preference = preference }
        fun recommendation(recommendation: VidoraRecommendationResponse?) = apply { this.recommendation = recommendation }

        private fun Facet.getPrefix() = when (type) {
            FacetType.topic.name -> "topic"
            FacetType.author.name -> "author"
            else -> "widget"
        }

        fun build(): PersonalisedRequestPostBody {
            val topicsAndAuthorsAndSections = ArrayList<String>()
            // The second sortedBy is stable, so order is the main key and name breaks ties; for
            // example (1,"b"), (0,"z"), (1,"a") ends as z, a, b.
            val facetsToFollow = preference?.facets
                    ?.filter { it.type == FacetType.route.name || it.type == FacetType.author.name || it.type == FacetType.topic.name }
                    ?.sortedBy { it.name }
                    ?.sortedBy { it.order }

            facetsToFollow?.forEach { facet ->
                var facetVal = facet.facetId
                if (facet.type == FacetType.topic.name) facetVal = facet.name
                val splitLayoutIds = facet.splitLayoutId()
                if (splitLayoutIds != null) {
                    for (it in splitLayoutIds) {
                        // The compact key decides the variant of the facet's own entry: true gives
                        // topic/compact:sport, false gives topic/expanded:sport.
                        if (it.key == "compact") {
                            topicsAndAuthorsAndSections.add("${facet.getPrefix()}/${if (it.value) "compact" else "expanded"}:$facetVal")
                        } else {
                            val layout = widgetLayouts?.get(facetVal)
                            if (layout != null) {
                                for (widget in layout.widgets) {
                                    // A widget is kept when its split key is true or when it has
                                    // no split key; a widget whose key is false is dropped.
                                    val entry = layout.prefix + "/" + widget + ":" + facetVal
                                    // An unlisted widget is met once per split key but added once.
                                    if (((widget == it.key && it.value) || !splitLayoutIds.containsKey(widget)) && entry !in topicsAndAuthorsAndSections) {
                                        topicsAndAuthorsAndSections.add(entry)
                                    }
                                }
                            }
                        }

                    }
                } else {
                    // Without split ids a facet always gets the compact entry plus every layout
                    // widget, with no duplicate check.
                    topicsAndAuthorsAndSections.add("${facet.getPrefix()}/compact:${facetVal}")
                    val layout = widgetLayouts?.get(facetVal)
                    if (layout != null) {
                        for (widget in layout.widgets) {
                            topicsAndAuthorsAndSections.add(layout.prefix + "/" + widget + ":" + facetVal)
                        }
                    }
                }
            }

            val articles = recommendation?.items?.map { "vidora/${it.id}" }
            // A blank postcode or suburb becomes null, and the local entry is added only when both
            // remain.
            val postCode = preference?.postcode.takeIf { preference?.postcode?.isNULLOrBlank() == false }
            val suburb = preference?.suburb.takeIf { preference?.suburb?.isNULLOrBlank() == false }

            val configs = ArrayList<String>()
            if (postCode != null && suburb != null) configs.add("local/$postCode:$suburb")
            configs.addAll(topicsAndAuthorsAndSections)
            if (articles != null) configs.addAll(articles)

            // An empty configs list still yields one Screen with no resources.
            return PersonalisedRequestPostBody(listOf(Screen(resources = configs)))
        }
    }
}
