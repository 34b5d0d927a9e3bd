/*
 * Collects the sections switched on in myNewsListMap, orders them by the user's saved facet order
 * with name as tie-breaker, and launches the reorder screen with them. The triggering view stays
 * disabled from the start until after the launch call returns.
 */
package com.news.metroreel.ui.onboarding

import android.content.Intent
import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.news.metroreel.R

class MEMyNewsSetupOnCreateTask(private val view: View, private val activity: MEMyNewsSetupActivity) {
    suspend fun run() {
        view.isEnabled = false
        // Builds the list off the main thread; sorting by name and then by index works because
        // sortedBy is stable, so sections with equal index, such as all unsaved ones at MAX_VALUE,
        // stay alphabetical.
        val selectedSections = withContext(Dispatchers.Default) {
            activity.myNewsListMap.filter { it.value }.map {
                MEReOrderSectionsActivity.OrderableSection(
                    activity.allSectionsRouteMap[it.key],
                    it.key
                ).also { section ->
                    // Sections without a saved facet order go last
                    activity.meApp.userPreference.value?.facets?.find { userFacet -> userFacet.facetId == it.key }?.let { facet ->
                        section.index = facet.order
                    } ?: let {
                        section.index = Integer.MAX_VALUE
                    }
                }
            }.sortedBy { f -> f.name }.sortedBy { f -> f.index }.toList()
        }
        // Request code 7 tags the returned result, and an empty selection is sent as null rather
        // than an empty list.
        activity.startActivityForResult(
            Intent(activity, MEReOrderSectionsActivity::class.java)
                .putParcelableArrayListExtra(
                    "KEY_SELECTED_SECTIONS",
                    if (selectedSections.isNotEmpty()) ArrayList(selectedSections) else null), 7
        )
        activity.overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.slide_to_bottom
        )
        view.isEnabled = true
    }
}
