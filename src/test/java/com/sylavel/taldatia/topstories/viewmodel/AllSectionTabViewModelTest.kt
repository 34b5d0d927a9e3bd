/*
 * Builds a small site map, stores it in the app preferences and hands a preference manager over
 * them to AllSectionTabViewModel, then sends one search query through setEvent. The query's result
 * comes back asynchronously, so the test drives the main looper in a bounded loop until filtered
 * results appear. It then checks both the filtered list and that the unfiltered list of parents is
 * untouched by the query.
 */
package com.sylavel.taldatia.topstories.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sectionsearch.SearchEvent
import tracking.AnalyticsTrackerFeed
import java.time.Duration

// The all-sections search: a typed query, once settled, keeps the parents that match or hold a
// matching sub-section, each with the path down to every match.
@RunWith(RobolectricTestRunner::class)
class AllSectionTabViewModelTest {

    /**
     * The slug is the lowercased title and the third argument is null; sub-sections are set after
     * construction, so nesting calls builds a tree of any depth.
     */
    private fun section(title: String, vararg subs: Section) = Section(title, title.lowercase(), null as String?).apply {
        subSections = subs.toList()
    }

    @Test
    fun aQueryKeepsTheParentsWithThePathsToTheirMatches() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The tree is stored before the view model is made, so the preference manager it is given
        // already holds it: News over Local over Sport, and Business with no sub-sections.
        AppPreferences.setSiteMap(
            context,
            SiteMap(listOf(section("News", section("Local", section("Sport"))), section("Business")))
        )
        val model = AllSectionTabViewModel(AppPreferenceManager(context), AnalyticsTrackerFeed())

        model.setEvent(SearchEvent.QueryChanged("sport"))
        // Each pass moves the main looper's clock 100 ms and sleeps 20 ms so work on other threads
        // can post back; after five seconds the loop gives up and the assertions report the
        // failure instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (model.uiState.value.filteredAllSectionsData.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val results = model.uiState.value.filteredAllSectionsData
        // Worked case: "sport" matches only Sport, two levels under News, so News is kept with the
        // single path Local then Sport, and Business, holding no match, is dropped.
        assertEquals(listOf("News"), results.map { it.parent.title })
        assertEquals(listOf(listOf("Local", "Sport")), results.single().matchingPaths.map { path -> path.items.map { it.title } })
        // The query narrows only filteredAllSectionsData; the full list keeps both parents in
        // site-map order.
        assertEquals(listOf("News", "Business"), model.uiState.value.allSectionsData.map { it.title })
    }
}
