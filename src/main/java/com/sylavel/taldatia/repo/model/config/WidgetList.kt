/*
 * Filters out hidden widgets and appends the visible ones to a shared map under every slug the
 * list carries.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class WidgetList(
    @SerializedName("slugs") val slugs: List<String>? = null,
    @SerializedName("items") var items: List<Widget>? = null
) {

    fun addWidgets(widgetMap: MutableMap<String, MutableList<Widget>>) {
        items?.let { widgets ->
            val validWidgets = mutableListOf<Widget>()
            widgets.forEach {
                if (!it.hide)
                    validWidgets.add(it)
            }
            // When every widget is hidden or items is empty, neither items nor the map changes.
            if (validWidgets.isEmpty()) {
                return
            }
            // Replacing items means a later call sees only the visible widgets.
            items = validWidgets
            // A slug that appears twice gets the same widgets appended twice.
            slugs?.forEach { slug ->
                val widgetList = widgetMap.getOrPut(slug) { mutableListOf() }
                widgetList.addAll(validWidgets)
            }
        }
    }
}
