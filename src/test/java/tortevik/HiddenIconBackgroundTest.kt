/*
 * Draws each hero composable with its icon hidden and the icon background set to magenta. It then
 * renders the whole window into a bitmap and counts the pixels that are exactly magenta, expecting
 * zero. NATIVE graphics mode is what makes the drawing produce real pixels to count. Both cases
 * share one helper that differs only in the composable passed in.
 */
package tortevik

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavel.handset.node
import com.sylavel.handset.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import zenbenix.BigHeroValsaRa

// A hidden play icon or icon badge draws nothing over the image, not even its background.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HiddenIconBackgroundTest {
    @Test
    fun aHiddenPlayIconLeavesNoBackground() {
        // Zero means no part of the hidden play icon, background included, reached the screen.
        assertEquals(0, magentaPixels {
            CenteredHeroBlockV2(imageUrl = "", showPlayIcon = false, playIconBackgroundColor = Color.Magenta,
                headline = "Harbour ferries return", category = "News")
        })
    }

    @Test
    fun aHiddenBadgeLeavesNoBackground() {
        // The same check for the badge, with comments off and a zero comment count.
        assertEquals(0, magentaPixels {
            BigHeroValsaRa(imageUrl = "", showIconBadge = false, showComments = false, iconBackgroundColor = Color.Magenta,
                headline = "Harbour ferries return", category = "News", commentCount = 0, dateTime = "9:30am")
        })
    }

    private fun magentaPixels(block: @Composable () -> Unit): Int {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = screen.get()
        activity.setContent {
            Column {
                Spacer(Modifier.height(100.dp))
                block()
            }
        }
        screen.start().resume().visible()
        // Waits for the headline both composables show, so the capture happens after the first
        // composition.
        waitFor { node(activity, "Harbour ferries return") != null }

        val view = activity.window.decorView
        // Sized to the decor view, so the whole window is sampled, not just the composable.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // With the stride equal to the width, getPixels copies the bitmap row by row into one flat
        // array.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Compared as ARGB ints with full alpha, so only exact opaque magenta counts; blended
        // edges would not.
        return pixels.count { it == android.graphics.Color.MAGENTA }
    }
}
