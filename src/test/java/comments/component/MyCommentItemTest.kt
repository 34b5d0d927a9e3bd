/*
 * Renders a single MyCommentItem in a bare ComponentActivity, backed by a real MyCommentsViewModel
 * whose repositories talk to a local comment server answering "{}" to every request. The card
 * holds comment c1 by u-1 and reply c2 by u-2, both with edit windows ending ten minutes ahead, so
 * only authorship separates them. The test counts the Edit labels shown and taps the one it finds,
 * checking the callback receives c1.
 */
package comments.component

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.comments.report.FirebaseCustomLog
import app.comments3.commentRepositories
import app.comments3.commentServer
import app.comments3.noTracking
import app.comments3.signedInReader
import app.comments5.MyCommentsViewModel
import app.graphql.types.ModerationStatus
import com.google.gson.Gson
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.coraltalk.model.Asset
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.Editing
import com.sylavel.coraltalk.model.User
import com.sylavel.handset.node
import com.sylavel.handset.nodes
import com.sylavel.handset.tap
import com.sylavel.handset.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// A card of My activity: the reader's comment, still in its edit window, and under it another
// reader's reply, also in its own. Edit shows on the reader's comment alone and edits it.
@RunWith(RobolectricTestRunner::class)
class MyCommentItemTest {
    /**
     * Built from "u-1", the same user id given comment c1 and not reply c2.
     */
    private val reader = signedInReader("u-1")
    /**
     * Stopped in tearDown after each test.
     */
    private val server = commentServer { _, _ -> "{}" }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The edit window ends now plus 600,000 ms, ten minutes, written as a UTC timestamp with
     * milliseconds so it stays open for the whole test in any time zone.
     */
    private fun comment(id: String, user: String, body: String): Comment {
        val inTenMinutes = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + 600_000))
        return Comment(user = User(user, user, null), createdAt = "2024-05-01T10:00:00.000Z", body = body, id = id, parent = null,
            asset = Asset("story-1", "https://example.test/a", "A story"), status = ModerationStatus.ACCEPTED,
            editing = Editing(false, inTenMinutes))
    }

    @Test
    fun editIsOfferedOnTheReadersOwnCommentOnly() {
        // The comments arguments are stored URI-encoded under "initialMyCommentArgsValue", the key
        // the view model's saved state is given.
        val args = Uri.encode(Gson().toJson(CommentsArgs(termsAndConditionUrl = "https://example.test/terms", guidelines = "https://example.test/g")))
        val viewModel = MyCommentsViewModel(
            reader, null, ApplicationProvider.getApplicationContext<Application>(), noTracking, commentRepositories(server, reader),
            SavedStateHandle(mapOf("initialMyCommentArgsValue" to args)), FirebaseCustomLog(),
        )
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = screen.get()
        val edited = mutableListOf<String>()
        activity.setContent {
            // The edit callback records only the comment id it receives; the reply is passed as
            // the card's second comment.
            MyCommentItem(comment("c1", "u-1", "My comment"), { id, _, _, _, _ -> edited += id }, 0,
                comment("c2", "u-2", "A reply"), viewModel)
        }
        // The activity is made visible so the content composes and its semantics can be read.
        screen.start().resume().visible()
        waitFor { node(activity, "A reply") != null }

        // Exactly one node across the whole view tree shows "Edit", though both comments are still
        // editable.
        assertEquals(1, nodes(activity.window.decorView).count { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Edit" } })
        tap(activity, node(activity, "Edit", clickable = true))
        // The tap reaches the callback with the reader's own comment, not the reply.
        assertEquals(listOf("c1"), edited)
    }
}
