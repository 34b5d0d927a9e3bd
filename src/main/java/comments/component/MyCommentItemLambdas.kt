/*
 * Builds fixed Comment graphs and renders them through MyCommentItem, and also draws a fixed-size
 * tooltip box that shows an error string. Each public property exposes a private singleton object
 * that implements a composable function type. Each card property wraps its matching content object
 * in a material3 Surface, so the call path runs from card to content to MyCommentItem. The content
 * objects rebuild every model object on each recomposition and fetch a MyCommentsViewModel from
 * the composition, so they only work where a ViewModelStoreOwner is present. Their onShowEdit
 * callbacks ignore all arguments.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments5.MyCommentsViewModel
import app.graphql.types.ModerationStatus
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Asset
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.Editing
import com.sylavel.coraltalk.model.Parent
import com.sylavel.coraltalk.model.User
import designsystem.components.ScalableText
import androidx.compose.material3.MaterialTheme
import d0.e3_2

internal object MyCommentItemLambdas {

    /**
     * The function type has a TooltipScope receiver, so invoking it needs a TooltipScope; the
     * implementing object receives that receiver as its single invoke parameter.
     */
    internal val tooltipLambda: @Composable TooltipScope.() -> Unit = TooltipTextLambda

    internal val commentPreviewLambda: @Composable () -> Unit = CommentPreviewLambda

    /**
     * The card objects read these content properties only when they are invoked, and by then the
     * enclosing object has finished initialising. A card therefore never sees a null content
     * lambda.
     */
    internal val commentPreviewCardLambda: @Composable () -> Unit =
        CommentPreviewCardLambda

    internal val commentRepliesLambda: @Composable () -> Unit = CommentRepliesLambda

    internal val commentRepliesCardLambda: @Composable () -> Unit =
        CommentRepliesCardLambda

    /**
     * The material3 Surface supplies the theme's surface color and a matching content color behind
     * the replies rendering.
     */
    private object CommentRepliesCardLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Surface(
                content = MyCommentItemLambdas.commentRepliesLambda
            )
        }
    }

    private object CommentPreviewCardLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Surface(
                content = MyCommentItemLambdas.commentPreviewLambda
            )
        }
    }

    /**
     * Builds a three-level chain: a root comment at depth 0 whose commentsPage holds one depth-1
     * reply, whose own commentsPage holds one depth-2 reply.
     */
    private object CommentRepliesLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // This user authors the root comment.
            val user5 = User(
                id = "auth0|000000000000000000000001",
                name = "SampleReader",
                username = "SampleReader"
            )
            // The root gets one LikeActionSummary entry with a null current value; the two empty
            // lists below give both nested replies no actions.
            val listOfSummary5 = listOf(
                ActionSummary(thisTypeName = "LikeActionSummary", 2, current = null)
            )
            val listOfSummary2 = listOf<ActionSummary>()
            val editing1 = Editing(undoable = false, editableUntil = "2023-04-01T22:30:55.602Z")
            // Both Parent fields equal the root comment's myCommentId, which ties the depth-1
            // reply to the root.
            val parent1 = Parent("51b08181-b652-48d9-831d-eeb6bb60966e", "51b08181-b652-48d9-831d-eeb6bb60966e")
            val listOfSummary = listOf<ActionSummary>()
            // This is the only Editing in the chain with undoable set to true, and it is attached
            // to the deepest reply.
            val editing2 = Editing(undoable = true, editableUntil = "2023-05-04T14:59:07.953Z")
            val parent2 = Parent(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f0f",
                replyToID = "15345d72-a34c-48ad-9de3-b13a4e295f0f"
            )
            val moderationStatus3 = ModerationStatus.ACCEPTED
            val user4 = User(
                id = "auth0|000000000000000000000002",
                name = "SampleReplier",
                username = "SampleReplier"
            )
            val asset4 = Asset(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f02",
                url = "",
                title = "Learn to negotiate and don’t blame gender on a pay difference"
            )
            // The deepest node has depth 2 and a null commentsPage, so the chain stops here.
            val comment4Arr = listOf(
                Comment(
                    sortOrder = 0,
                    user = user4,
                    approximateCreationDate = "2023-05-04T14:29:07.953Z",
                    body = "Agree",
                    myCommentId = "15345d72-a34c-48ad-9de3-b13a4e295f0f",
                    parent = parent2,
                    editor = null,
                    actionSummaries = listOfSummary,
                    asset = asset4,
                    commentsPage = null,
                    depth = 2,
                    moderationStatus = moderationStatus3,
                    editing = editing2,
                    isVisible = true
                )
            )
            // Wraps the single depth-2 reply. hasNextPage is false, so there are no further pages,
            // and both cursors equal that reply's approximateCreationDate.
            val page3 = CommentsPage(
                nodes = comment4Arr,
                hasNextPage = false,
                startCursor = "2023-05-04T14:29:07.953Z",
                endCursor = "2023-05-04T14:29:07.953Z"
            )
            val user3 = User(
                id = "auth0|000000000000000000000003",
                name = "SampleCommenter",
                username = "SampleCommenter"
            )
            val asset3 = Asset(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f02",
                url = "",
                title = "Learn to negotiate and don’t blame gender on a pay difference"
            )
            // The depth-1 reply uses page3 as its commentsPage, which nests the depth-2 reply
            // beneath it.
            val comment3Arr = listOf(
                Comment(
                    sortOrder = 1,
                    user = user3,
                    approximateCreationDate = "2023-04-01T22:00:55.602Z",
                    body = "It's funny we only hear these stories in the entertainment industry, isn't it?",
                    myCommentId = "3c1e8954-4fd5-4a40-b46f-f78d36894552",
                    parent = parent1,
                    editor = null,
                    actionSummaries = listOfSummary2,
                    asset = asset3,
                    commentsPage = page3,
                    depth = 1,
                    moderationStatus = moderationStatus3,
                    editing = editing1,
                    isVisible = true
                )
            )
            // Follows the same pattern as page3: one node, no next page, and both cursors equal to
            // that node's creation timestamp.
            val page2 = CommentsPage(
                nodes = comment3Arr,
                hasNextPage = false,
                startCursor = "2023-04-01T22:00:55.602Z",
                endCursor = "2023-04-01T22:00:55.602Z"
            )
            val editing4 = Editing(undoable = false, editableUntil = "2024-04-01T03:26:29.874Z")
            val asset2 = Asset(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f02",
                url = "",
                title = "Learn to negotiate and don’t blame gender on a pay difference"
            )
            // The root has depth 0 and a null parent; its commentsPage, page2, carries the whole
            // reply chain down to depth 2.
            val comment = Comment(
                sortOrder = 1,
                user = user5,
                approximateCreationDate = "2023-04-01T02:56:29.874Z",
                body = "Learn to negotiate and don’t blame gender on a pay difference when talent and marketability is drives revenue.\u00a0",
                myCommentId = "51b08181-b652-48d9-831d-eeb6bb60966e",
                parent = null,
                editor = null,
                actionSummaries = listOfSummary5,
                asset = asset2,
                commentsPage = page2,
                depth = 0,
                moderationStatus = moderationStatus3,
                editing = editing4,
                isVisible = true
            )

            // Builds a second top-level comment with the same id, body, timestamp and author id as
            // the root, but with a null commentsPage. It is passed to MyCommentItem as the replies
            // argument.
            val user2 = User(
                id = "auth0|000000000000000000000001",
                name = "SampleReader",
                username = "SampleReader"
            )
            val listOfSummary3 = listOf(
                ActionSummary(thisTypeName = "LikeActionSummary", 2, current = null)
            )
            val editing3 = Editing(undoable = false, editableUntil = "2024-04-01T03:26:29.874Z")
            val asset1 = Asset(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f02",
                url = "",
                title = "Learn to negotiate and don’t blame gender on a pay difference"
            )

            val comment1 = Comment(
                sortOrder = 1,
                user = user2,
                approximateCreationDate = "2023-04-01T02:56:29.874Z",
                body = "Learn to negotiate and don’t blame gender on a pay difference when talent and marketability is drives revenue.\u00a0",
                myCommentId = "51b08181-b652-48d9-831d-eeb6bb60966e",
                parent = null,
                editor = null,
                actionSummaries = listOfSummary3,
                asset = asset1,
                commentsPage = null,
                depth = 0,
                moderationStatus = moderationStatus3,
                editing = editing3,
                isVisible = true
            )

            // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
            // recompositions reuse the same MyCommentsViewModel rather than creating a new one.
            val myCommentsViewModel = viewModel<MyCommentsViewModel>()
            MyCommentItem(
                comment = comment,
                onShowEdit = RepliesNoOpLambda,
                replies =comment1,
                viewModel = myCommentsViewModel
            )
        }

        /**
         * Satisfies the five-parameter onShowEdit type and ignores every argument.
         */
        private object RepliesNoOpLambda : (String, String, String, Int, String) -> Unit {
            override fun invoke(p1: String, p2: String, p3: String, p4: Int, p5: String) {
                // Intentionally does nothing
            }
        }
    }

    /**
     * Renders a comment that is pending moderation, with an accepted comment as its replies
     * argument; neither comment has nested pages.
     */
    private object CommentPreviewLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            val user2 = User("auth0|000000000000000000000001", "SampleReader", "SampleReader")
            val listOfSummary = listOf(ActionSummary("LikeActionSummary", 2, current = null))

            // PREMOD makes the main comment's moderation status differ from the ACCEPTED status
            // used for the replies argument.
            val moderationStatus4 = ModerationStatus.PREMOD
            val editing1 = Editing(undoable = false, editableUntil = "2023-04-01T11:34:35.876Z")
            val asset3 = Asset(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f02",
                url = "",
                title = "Learn to negotiate and don’t blame gender on a pay difference"
            )

            // The body is built from concatenated literals. A null commentsPage and a null parent
            // make this a standalone top-level comment.
            val commentPreview = Comment(
                sortOrder = 0,
                user = user2,
                approximateCreationDate = "2023-04-01T11:04:35.876Z",
                body = "Lorem ipsum dolor sit amet, consectetur " +
                        "adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore " +
                        "magna aliqua. Ut enim ad minim veniam",
                myCommentId = "5d1a47ea-3929-4a3f-90a6-c1bfc5ccad67",
                parent = null,
                editor = null,
                actionSummaries = listOfSummary,
                asset = asset3,
                commentsPage = null,
                depth = 0,
                moderationStatus = moderationStatus4,
                editing = editing1,
                isVisible = true
            )

            // The second comment reuses the author id of the first, so both comments belong to the
            // same user.
            val user = User("auth0|000000000000000000000001", "SampleReader", "SampleReader")
            val listOfSummary1 = listOf(ActionSummary("LikeActionSummary", 2, current = null))
            val moderationStatus1 = ModerationStatus.ACCEPTED
            val editing = Editing(undoable = false, editableUntil = "2024-04-01T03:26:29.874Z")
            val asset1 = Asset(
                id = "15345d72-a34c-48ad-9de3-b13a4e295f02",
                url = "",
                title = "Learn to negotiate and don’t blame gender on a pay difference"
            )

            // This comment shares its myCommentId and body with the root comment in the replies
            // rendering, so both renderings pass the same comment as replies.
            val myCommentPreview = Comment(
                sortOrder = 1,
                user =user,
                approximateCreationDate = "2023-04-01T02:56:29.874Z",
                body = "Learn to negotiate and don’t blame gender on a pay difference " +
                        "when talent and marketability is drives revenue.\u00a0",
                myCommentId = "51b08181-b652-48d9-831d-eeb6bb60966e",
                parent = null,
                editor = null,
                actionSummaries = listOfSummary1,
                asset = asset1,
                commentsPage = null,
                depth = 0,
                moderationStatus = moderationStatus1,
                editing = editing,
                isVisible = true
            )
            val myCommentsViewModel = viewModel<MyCommentsViewModel>()
            MyCommentItem(
                comment = commentPreview,
                onShowEdit = MyCommentNoOpLambda,
                replies = myCommentPreview,
                viewModel = myCommentsViewModel
            )
        }

        /**
         * Same no-op shape as RepliesNoOpLambda; edit requests from this rendering are dropped.
         */
        private object MyCommentNoOpLambda : (String, String, String, Int, String) -> Unit {
            override fun invoke(p1: String, p2: String, p3: String, p4: Int, p5: String) {
                // Intentionally does nothing
            }
        }
    }

    /**
     * Implements the receiver function type by taking the TooltipScope as a plain parameter and
     * re-entering it as an extension receiver.
     */
    private object TooltipTextLambda : @Composable TooltipScope.() -> Unit {

        @Composable
        override fun invoke(p1: TooltipScope) {
            // Calling the extension on p1 runs drawTooltip with TooltipScope as its receiver, as
            // the function type requires.
            p1.drawTooltip()
        }

        @Composable
        fun TooltipScope.drawTooltip() {
            // The comment colors are read once from the composition local, and only their
            // fontFamily is used below.
            LocalCommentColors.current.let { colors ->
                Box(
                    modifier =
                    Modifier
                        .width(240.dp)
                        .height(86.dp)
                        .background(
                            color = MaterialTheme.colorScheme.onSurface,
                            shape = e3_2.a()
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The text color is the theme background, drawn over an onSurface box, which
                    // inverts the usual contrast. The 8 dp padding leaves 240 − 2×8 = 224 dp of
                    // width and 86 − 16 = 70 dp of height for the message.
                    ScalableText(
                        text = stringResource(id = R.string.comment_error_tooltip_msg),
                        modifier = Modifier.padding(8.dp),
                        color = MaterialTheme.colorScheme.background,
                        fontSize = 14.sp,
                        fontFamily = colors.fontFamily
                    )
                }
            }
        }
    }

}
