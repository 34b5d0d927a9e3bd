/*
 * Renders ReplyScreen for comment c1 by "bob" in a bare ComponentActivity, types into its text
 * field through semantics, taps Post and captures the text handed to the post callback. The
 * expected text shows the field opens holding the mention and typed input lands after it.
 */
package comments.component

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.sylavel.handset.node
import com.sylavel.handset.nodes
import com.sylavel.handset.tap
import com.sylavel.handset.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The reply composer opens on "@name" of the comment replied to; what the reader types goes after
// the mention, and Post sends the reply so.
@RunWith(RobolectricTestRunner::class)
class ReplyScreenTest {

    @Test
    fun theTypedReplyFollowsTheMention() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = screen.get()
        val posted = mutableListOf<String>()
        activity.setContent {
            // The post callback's second argument is the reply text; only that is recorded.
            ReplyScreen("c1", "r1", "bob", null, { _, reply, _, _ -> posted += reply }, 0)
        }
        screen.start().resume().visible()
        fun field() = nodes(activity.window.decorView).first { it.config.contains(SemanticsActions.InsertTextAtCursor) }
        waitFor { nodes(activity.window.decorView).any { it.config.contains(SemanticsActions.InsertTextAtCursor) } }

        // Inserting " thanks" at the cursor yields "@bob thanks" only if the field opens holding
        // "@bob" with the cursor after it; the leading space separates the mention from the words.
        field().config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(" thanks"))
        tap(activity, node(activity, "Post"))

        assertEquals(listOf("@bob thanks"), posted)
    }
}
