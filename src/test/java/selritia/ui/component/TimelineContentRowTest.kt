/*
 * Renders TimelineContentRow in a bare ComponentActivity, then reads back the font size each text
 * node was laid out with through the semantics GetTextLayoutResult action. The two sizes, 11 sp
 * and 17 sp, differ, so swapping the styles makes the test fail.
 */
package selritia.ui.component

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.sylavel.handset.node
import com.sylavel.handset.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// A live blog timeline row: the post's time as its label, and the post's text beside it.
@RunWith(RobolectricTestRunner::class)
class TimelineContentRowTest {

    @Test
    fun theLabelTakesTheLabelStyleAndTheTextTheTextStyle() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = screen.get()
        activity.setContent {
            TimelineContentRow(label = "10:45am", labelStyle = TextStyle(fontSize = 11.sp),
                textStyle = TextStyle(fontSize = 17.sp), text = "Polls have closed")
        }
        screen.start().resume().visible()
        // Waits for the text node so semantics are not read before the first composition has
        // produced it.
        waitFor { node(activity, "Polls have closed") != null }
        // The action fills the given list with the node's layout result, and the style in its
        // layoutInput is the one actually applied.
        fun fontSize(text: String) = mutableListOf<TextLayoutResult>().also {
            node(activity, text)!!.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it)
        }.first().layoutInput.style.fontSize

        assertEquals(listOf(11.sp, 17.sp), listOf(fontSize("10:45am"), fontSize("Polls have closed")))
        // The activity is torn down so its composition doesn't keep running into later tests.
        screen.pause().stop().destroy()
    }
}
