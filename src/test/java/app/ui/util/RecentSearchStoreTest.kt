/*
 * Checks that the store keeps one entry per query and moves a repeated query to the end, through
 * the same context the app uses.
 */
package app.ui.util

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The search screen shows recent searches, newest last, each once.
@RunWith(RobolectricTestRunner::class)
class RecentSearchStoreTest {
    @Test
    fun aRepeatedSearchMovesToTheEndAndIsKeptOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        RecentSearchStore.addRecentSearch("weather", context)
        RecentSearchStore.addRecentSearch("footy", context)
        // Trace: [weather], then [weather, footy], then weather moves to the end as [footy,
        // weather], and the next line leaves that unchanged instead of adding a second copy.
        RecentSearchStore.addRecentSearch("weather", context)
        RecentSearchStore.addRecentSearch("weather", context)
        assertEquals(listOf("footy", "weather"), RecentSearchStore.getRecentSearches(context))
    }
}
