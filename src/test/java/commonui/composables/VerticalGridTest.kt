/*
 * Lays out three full-width texts in a two-column VerticalGrid 300 dp wide and compares the widths
 * of the first and last items.
 */
package commonui.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavel.handset.node
import com.sylavel.handset.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Three items in two columns: the lone item of the last row keeps the first column's width.
@RunWith(RobolectricTestRunner::class)
class VerticalGridTest {
    @Test
    fun aShortLastRowKeepsTheColumns() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = screen.get()
        activity.setContent {
            // With 300 dp and two columns, each column is about 150 dp, and "Three" sits alone in
            // the second row.
            VerticalGrid(modifier = Modifier.width(300.dp), columns = 2) {
                listOf("One", "Two", "Three").map { { Text(it, Modifier.fillMaxWidth()) } }
            }
        }
        screen.start().resume().visible()
        waitFor { node(activity, "Three") != null }

        // fillMaxWidth would let the lone item take the whole row if the last row were not split
        // into columns; equal widths show it keeps one column's share.
        assertEquals(node(activity, "One")!!.boundsInRoot.width, node(activity, "Three")!!.boundsInRoot.width)
    }
}
