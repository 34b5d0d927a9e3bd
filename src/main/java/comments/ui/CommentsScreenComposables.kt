/*
 * Supplies ready-made composable lambdas for the comments screen: an upward chevron for scrolling
 * back to the top, a fixed-height row holding a centred loading spinner for lazy lists, and a
 * sample screen built from hand-made comment data. That sample screen creates a UIState2 whose
 * comment list sits in a MutableStateFlow and passes it to CommentsScreen with a Hilt-provided
 * CommentsViewModel and no-op callbacks. snackbarContentLambda reuses the sample screen inside a
 * Surface, so it depends on commentsScreenPreviewLambda being initialised first, which the
 * declaration order guarantees.
 */
package comments.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.graphql.types.ModerationStatus
import app.comments5.CommentsViewModel
import comments.theme.LoadingIndicatorColor
import comments.ui2.UIState2
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Asset
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.Editing
import com.sylavel.coraltalk.model.Parent
import com.sylavel.coraltalk.model.User
import com.sylavel.comments.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Each member is a val holding a composable lambda, so callers can pass the same instance straight
 * into any composable slot of the matching type.
 */
object CommentsScreenComposables {

    /**
     * rotate(90f) turns the drawable a quarter turn clockwise, so the same chevron resource serves
     * as the scroll-to-top pointer without a separate asset.
     */
    val scrollToTopLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = "Scroll to top",
            tint = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.rotate(90f)
        )
    }

    /**
     * Has a LazyItemScope receiver so it can be dropped into a lazy list, for example as a
     * trailing loading row; the Box spans the full width and is held to 100 dp high so the list
     * keeps a stable slot while the spinner shows.
     */
    val commentItemLambda: @Composable LazyItemScope.() -> Unit = {
        val alignment1 =
            androidx.compose.ui.Alignment.Center
        val height = 100.dp
        val modifier2 = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .height(height)
        val contentAlignment2 = androidx.compose.ui.Alignment.TopStart
        val propagateMinConstraints2 = false
        Box(
            modifier2,
            contentAlignment2,
            propagateMinConstraints2
        ) {
            // Modifier.align from the Box scope overrides the Box's TopStart content alignment for
            // this child only, which is why the spinner ends up centred in the 100 dp row.
            val modifier3 = androidx.compose.ui.Modifier.align(alignment1)
            CircularProgressIndicator(
                modifier3,
                color = LoadingIndicatorColor
            )
        }
    }
    /**
     * Builds a three-level thread: two top-level comments, where the second carries a CommentsPage
     * of one reply whose Parent ids match that comment's id, and that reply in turn holds a
     * one-item page whose Parent ids match the reply's id. The top-level comments mix PREMOD and
     * ACCEPTED moderation statuses and one has no replies page, so both cases render. All
     * callbacks passed to CommentsScreen do nothing, apart from one that launches an empty
     * coroutine in GlobalScope. hiltViewModel needs a Hilt-aware ViewModelStoreOwner in
     * composition, so this lambda fails where none is present.
     */
    val commentsScreenPreviewLambda: @Composable () -> Unit = {


        val mod1 = User(
            "auth0|000000000000000000000001",
            "SampleUser",
            "SampleUser"
        )
        val mod2 = User(
            "",
            "",
            ""
        )
        val actionSummaries = listOf(
            ActionSummary(
                "FlagActionSummary",
                2,
                CurrentUser(
                    mod2,
                    ""
                )
            )
        )
        val user4 = User(
            "auth0|000000000000000000000001",
            "SampleUser",
            "SampleUser"
        )
        val actionSummaries1 = listOf(
            ActionSummary("LikeActionSummary", 2, null),
            ActionSummary(
                "FlagActionSummary",
                2,
                CurrentUser(
                    User("", "", ""),
                    ""
                )
            )
        )
        val comment = Comment(
            0,
            mod1,
            "2023-04-01T11:04:35.876Z",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam",
            "5d1a47ea-3929-4a3f-90a6-c1bfc5ccad67",
            null,
            null,
            null,
            actionSummaries,
            Asset("15345d72-a34c-48ad-9de3-b13a4e295f02", "", "Learn to negotiate and don’t blame gender on a pay difference"),
            null,
            0,
            ModerationStatus.PREMOD,
            Editing(false, "2023-04-01T11:34:35.876Z"),
            true
        )
        val mod5 = User(
            "auth0|000000000000000000000002",
            "SampleReader",
            "SampleReader"
        )
        val mod1a = User(
            "auth0|000000000000000000000003",
            "SampleGuest",
            "SampleGuest"
        )
        val replies1 = listOf(
            Comment(
                1,
                mod1a,
                "2023-04-01T22:00:55.602Z",
                "It's funny we only hear these stories in the entertainment industry, isn't it?",
                "3c1e8954-4fd5-4a40-b46f-f78d36894552",
                Parent("51b08181-b652-48d9-831d-eeb6bb60966e", "51b08181-b652-48d9-831d-eeb6bb60966e"),
                null,
                null,
                emptyList(),
                Asset("15345d72-a34c-48ad-9de3-b13a4e295f02", "", "Learn to negotiate and don’t blame gender on a pay difference"),
                CommentsPage(
                    listOf(
                        Comment(
                            0,
                            mod5,
                            "2023-05-04T14:29:07.953Z",
                            "Agree",
                            "15345d72-a34c-48ad-9de3-b13a4e295f0f",
                            Parent("3c1e8954-4fd5-4a40-b46f-f78d36894552", "3c1e8954-4fd5-4a40-b46f-f78d36894552"),
                            null,
                            null,
                            emptyList(),
                            Asset("15345d72-a34c-48ad-9de3-b13a4e295f02", "", "Learn to negotiate and don’t blame gender on a pay difference"),
                            null,
                            2,
                            ModerationStatus.ACCEPTED,
                            Editing(true, "2023-05-04T14:59:07.953Z"),
                            true
                        )
                    ),
                    false,
                    "2023-05-04T14:29:07.953Z", "2023-05-04T14:29:07.953Z"
                ),
                1,
                ModerationStatus.ACCEPTED,
                Editing(false, "2023-04-01T22:30:55.602Z"),
                true
            )
        )

        val uiState = UIState2(
            "Comments",
            "SampleViewer",
            commentList = MutableStateFlow(
                listOf(
                    comment,
                    Comment(
                        1,
                        user4,
                        "2023-04-01T02:56:29.874Z",
                        "Learn to negotiate and don’t blame gender on a pay difference when talent and marketability is drives revenue.\u00a0",
                        "51b08181-b652-48d9-831d-eeb6bb60966e",
                        null,
                        null,
                        null,
                        actionSummaries1,
                        Asset("15345d72-a34c-48ad-9de3-b13a4e295f02", "", "Learn to negotiate and don’t blame gender on a pay difference"),
                        CommentsPage(
                            replies1,
                            false,
                            "2023-04-01T22:00:55.602Z", "2023-04-01T22:00:55.602Z"
                        ),
                        0,
                        ModerationStatus.ACCEPTED,
                        Editing(false, "2023-04-01T03:26:29.874Z"),
                        true
                    )
                )
            ),
        )


        CommentsScreen(
            uiState,
            viewModel = hiltViewModel<CommentsViewModel>(),
            { _, _, _, _ ->
            },
            {_, _, _, feedbackReason, _ -> },
            { GlobalScope.launch {  }},
            {},
            { }
        )
    }
    /**
     * Surface gives the sample screen a themed background and content colour; evaluating this val
     * needs commentsScreenPreviewLambda to be set already, which holds because it is declared
     * above.
     */
    val snackbarContentLambda: @Composable () -> Unit = {
        Surface(content = commentsScreenPreviewLambda)
    }

}
