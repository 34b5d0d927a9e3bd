/*
 * Runs under the app's BaseApplication; the adapter built over four empty rows with these
 * arguments must report exactly four items, so no ad item is inserted among them.
 */
package app.feed2

import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.article.component.EmptyRow
import com.sylavel.api.article.component.Row
import com.sylavel.handset.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AdInsertingAdapterTest {

    @Test
    fun anAdapterWithAdsDisabledInsertsNoAds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Four placeholder rows; this count is what itemCount must return.
        val rows = MutableList<Row>(4) { EmptyRow(context) }

        val adapter = AdInsertingAdapter(context, rows, false, true, "/ad/unit", 3, 0, true, false, listOf(1))

        assertEquals(4, adapter.itemCount)
    }
}
