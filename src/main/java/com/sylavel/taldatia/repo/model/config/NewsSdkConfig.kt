/*
 * Holds the Gson-parsed SDK configuration and derives lookup maps from it. Widgets are gathered
 * into a slug-keyed map on the first request and cached, while additional sections are re-indexed
 * by position key on every read.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class NewsSdkConfig(
    @SerializedName("appVersion")
    val appVersion: String? = null,

    @SerializedName("appBundleId")
    val appBundleId: String? = null,

    @SerializedName("update")
    val update: UpdateConfig? = null,

    @SerializedName("useSollaRio")
    val useSollaRio:Boolean = false,

    @SerializedName("sections")
    val sections: List<Section>? = null,

    @SerializedName("menu_explore_sections")
    val exploreMenuSections: List<Section>? = null,

    @SerializedName("menu_footer_sections")
    val footerMenuSections: List<Section>? = null,

    @SerializedName("additional_sections")
    val additionalSections: List<Section>? = null,

    @SerializedName("mynews_default")
    val myNewsDefault: List<Section>? = null,

    @SerializedName("widgets")
    val widgets: List<WidgetList>? = null,

    @SerializedName("utilities")
    val utilities: List<Utility>? = null
) {
    // Compute the widget map lazily and cache it in a private field.
    private var widgetMap: MutableMap<String, MutableList<Widget>>? = null

    /**
     * Build (once) the widget map (slug -> list of Widget) from every [WidgetList]
     * and return the widgets for the given slug.
     */
    fun getWidgets(slug: String?): List<Widget?>? {
        if (widgetMap == null) {
            val map = mutableMapOf<String, MutableList<Widget>>()
            // Each WidgetList fills the shared map. An absent widget list leaves an empty map,
            // which still counts as built.
            widgets?.forEach { it.addWidgets(map) }
            widgetMap = map
        }
        // A null slug or an unknown slug returns null rather than an empty list.
        return slug?.let { widgetMap?.get(it) }
    }

    /**
     * Rebuilt on each access; a section is stored under both position keys, and a later section
     * sharing a key replaces the earlier one.
     */
    val additionalSectionsMap: Map<String, Section?> get() {
        val map = mutableMapOf<String, Section?>()
        additionalSections?.forEach {
            it.positionAbove?.let { key -> map[key] = it }
            it.positionBelow?.let { key -> map[key] = it }
        }
        return map
    }
}
