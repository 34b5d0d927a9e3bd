/*
 * Shows one comment discussion, or all comments, for an article, backed by CommentsViewModel2.
 * CommentsViewDiscussionScreen collects the view model's uiState and effect flows, sends setup
 * calls and a load event once, and turns every user action into a CommentEvent passed to setEvent.
 * Reply and edit actions do not go straight to the view model: they first store a local
 * CommentsEvent in sheetContent and open a modal bottom sheet, whose ReplyScreen or EditComment
 * then sends the event. Redirect effects open a URL and then call dismissCommentEditor.
 * MyActivityViewDiscussionRoute only forwards its arguments, and ViewDiscussionContentScreen
 * chooses between loading, empty and list views.
 */
package comments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.comments.R
import comments.component.AuthScreen
import comments.component.CommentAppBarBackButton
import comments.component.CommentViewMode
import comments.component.EditComment
import comments.component.EmptyComments
import comments.component.PostComment
import comments.component.ReplyScreen
import comments.design.LocalCommentColors
import app.ui.extensions.findActivity
import comments.ui2.CommentEffect
import comments.ui2.CommentEvent
import comments.ui2.UIState
import comments.ui2.CommentNavigation
import comments.util.CommentDateUtils
import app.comments5.CommentsViewModel2
import designsystem.components.LoadingScreen
import designsystem.components.ScalableText
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Hosts the bottom sheet, the sort bar and the article title around ViewDiscussionContentScreen.
 * The view model defaults to hiltViewModel(), so callers such as MyActivityViewDiscussionRoute can
 * leave it out. All other arguments are copied into events or view model calls rather than kept as
 * state.
 */
@Composable
fun CommentsViewDiscussionScreen(
    viewModel: CommentsViewModel2 = hiltViewModel(),

    onNavigationUpClicked: () -> Unit
    , articleTitle: String, commentId: String, articleId: String,
    articleUrl: String, contentType: String, route: String, termsAndConditionUrl: String? = null, guidelines: String? = null, isRetrofit: Boolean = true
) {
    // Hook up view state to compose
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The effect is held as Compose state, so a new value that is equal to the current one does
    // not change the state. In that case LaunchedEffect(effect) below does not run again.
    // Collection follows the lifecycle of the current owner.
    val effect by viewModel.effect.collectAsStateWithLifecycle(
        initialValue = CommentEffect.None,
        lifecycle = LocalLifecycleOwner.current.lifecycle
    )

    // Keyed on Unit, so this runs when the screen enters composition, not on recomposition. A
    // later change of commentId or articleId does not reload. Both setters run before
    // LoadMyComments is sent.
    LaunchedEffect(Unit) {
        viewModel.setTrackingMetaData(articleId, articleTitle, articleUrl, contentType, route)
        viewModel.setArticleArgs(termsAndConditionUrl, guidelines, isRetrofit)
        viewModel.setEvent(CommentEvent.LoadMyComments(commentId))
    }

    // Read during composition because findActivity is called on this context when the auth buttons
    // are clicked.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Plain remember, not rememberSaveable, so the chosen sheet content is lost when the activity
    // is recreated. While it is null, the sheet renders nothing through the else branch.
    var sheetContent by remember { mutableStateOf<CommentsEvent?>(null) }
    // Showing and hiding the sheet are suspend calls, so they are launched in this scope, which is
    // cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // showSheet is typed () -> Unit and drops the Job. hideSheet keeps its Job return type because
    // ViewDiscussionContentScreen takes closeSheet as () -> Job.
    val showSheet: () -> Unit = { scope.launch { sheetState.show() } }
    val hideSheet = { scope.launch { sheetState.hide() } }

    // termsActivityAction and guidelinesActivityAction are passed to AuthScreen as its second and
    // third arguments. Each looks up the Activity only when clicked and sends it inside a
    // WeakReference, so the event does not hold a strong reference to it.
    val termsActivityAction = {
        val activity = context.findActivity()
        viewModel.setEvent(CommentEvent.LoginButtonClicked(WeakReference(activity)))
    }
    val guidelinesActivityAction = {
        val activity = context.findActivity()
        viewModel.setEvent(CommentEvent.SignUpButtonClicked(WeakReference(activity)))
    }

    // guidelinesClickAction and termsClickAction carry no URL. The URL that gets opened comes from
    // the redirect effect handled below.
    val guidelinesClickAction = {
        viewModel.setEvent(CommentEvent.CommentGuideLineClicked)
    }
    val termsClickAction = {
        viewModel.setEvent(CommentEvent.CommentTermsConditionClicked)
    }

    // This runs inside an effect keyed on the current effect value, so it executes once per new
    // redirect rather than on every recomposition. The URI is opened before
    // dismissCommentEditor is called.
    LaunchedEffect(effect) {
        // The copy into a local val lets the is checks smart-cast it, which a delegated property
        // like effect does not allow.
        when (val state = effect) {
            is CommentNavigation.RedirectToCommentGuideLines -> {
                uriHandler.openUri(state.url)
                viewModel.dismissCommentEditor()
            }
            is CommentNavigation.RedirectToCommentTermsCondition -> {
                uriHandler.openUri(state.url)
                viewModel.dismissCommentEditor()
            }
            else -> {
                /* Empty block as no action available for now! */
            }
        }
    }

    // Every LocalCommentColors.current read below, in the sheet, the top bar and the content, gets
    // the view model's design tokens from here.
    CompositionLocalProvider(
        LocalCommentColors provides viewModel.getCommentDesignTokens()
    ) {
        // The sheet starts hidden. Its body is picked from sheetContent at composition time, so
        // sheetContent must be set before showSheet runs, as onReplyClick and onEditClick do.
        ModalBottomSheetLayout(
            sheetContent = {
                when (val state = sheetContent) {
                    is CommentsEvent.Dismiss -> AuthScreen(
                        hideSheet,
                        termsActivityAction,
                        guidelinesActivityAction
                    )
                    is CommentsEvent.ReplyTo -> {
                        // Only the reply text comes from ReplyScreen. articleId is added from this
                        // screen's parameter, and the ReplyTo state's parentIndex is passed in as
                        // replyType.
                        ReplyScreen(
                            parentCommentID = state.parentCommentId,
                            parentRevisionID = state.parentRevisionID,
                            replyTo = state.replyTo,
                            onDismiss = hideSheet,
                            onReplyComment = { parentCommentId, commentBody, parentIndex, parentRevisionId ->
                                viewModel.setEvent(
                                    CommentEvent.ReplyComment(
                                        parentCommentId,
                                        commentBody,
                                        parentIndex,
                                        articleId,
                                        parentRevisionId
                                    )
                                )
                            },
                            replyType = state.parentIndex
                        )

                    }
                    is CommentsEvent.EditComment -> {
                        // editableUntil is parsed and reformatted only for the initial time
                        // display, while the raw value still reaches the event through the
                        // callback. Unlike the reply path, articleId here comes from the stored
                        // state, and articleTitle is appended from the screen parameter.
                        EditComment(
                            parentCommentID = state.parentCommentId,
                            initialTime = CommentDateUtils.format(CommentDateUtils.parse(state.editableUntil)),
                            onBackClick = hideSheet,
                            onEditComment =
                            { parentCommentId, editableUntil, commentBody, parentIndex, editableArticleId ->
                                viewModel.setEvent(
                                    CommentEvent.EditComment(
                                        parentCommentId,
                                        editableUntil,
                                        commentBody,
                                        parentIndex,
                                        editableArticleId,
                                        articleTitle
                                    )
                                )
                            },
                            editedPublicComment = state.commentBody,
                            pos = state.parentIndex,
                            articleId = state.articleId
                        )
                    }

                    else -> Unit
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 20.dp, topEnd = 20.dp
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Scaffold(
                    topBar = {
                        Column {
                            // expanded uses plain remember, so the menu comes back closed after
                            // recreation. selectedIndex and sortLabel are saveable and survive it.
                            var expanded by remember { mutableStateOf(false) }
                            // SortComment is sent the position in this list, so the order Newest,
                            // Oldest, Likes must match what the view model expects for 0, 1 and 2.
                            val sortOptions = listOf("Newest", "Oldest", "Likes")
                            var selectedIndex by rememberSaveable { mutableStateOf(0) }
                            // Must match selectedIndex, since both are only updated together in
                            // the selection lambda. The starting value matches index 0.
                            var sortLabel by rememberSaveable { mutableStateOf("Sort : Newest") }

                            SortingDropDown(
                                sortOptions,
                                expanded,
                                { expanded = false },
                                selectedIndex,
                                { index ->
                                    // Only request a new sort order when the selection changes
                                    if (selectedIndex != index) {
                                        // Example: with Newest selected, picking Likes gives index
                                        // 2, which is not 0. SortComment(2, articleId) is sent and
                                        // the label becomes "Sort : Likes". Picking Likes again
                                        // sends nothing, but the menu still closes.
                                        viewModel.setEvent(CommentEvent.SortComment(index, articleId))
                                    }
                                    selectedIndex = index
                                    expanded = false
                                    // Built after selectedIndex is assigned, so it names the
                                    // option just picked.
                                    sortLabel = "Sort : " + sortOptions[selectedIndex]
                                }
                            )

                            // onSortClick only sets expanded, which opens SortingDropDown above.
                            // The sort title and showSorting are taken from local and view model
                            // state on each recomposition.
                            CommentAppBarBackButton(
                                Modifier.padding(16.dp),
                                color = LocalCommentColors.current.actionColorPrimary,
                                titleSize = 12.sp,
                                onSortClick = { expanded = true },
                                onCloseClick = onNavigationUpClicked,
                                sortingTitle = sortLabel,
                                showSorting = uiState.loadViewAllCommentsScreen
                            )
                            Divider()
                        }
                    }
                ) { paddings ->
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(paddings)
                    ) {
                        ScalableText(
                            articleTitle,
                            Modifier.padding(16.dp),
                            MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                            lineHeight = 1.33.em,
                            style = MaterialTheme.typography.bodyMedium
                        )

                        // Reply and edit callbacks only fill sheetContent and open the sheet. The
                        // view model receives no event until the user submits inside the sheet.
                        ViewDiscussionContentScreen(
                            uiState = uiState,
                            viewModel = viewModel,
                            onReplyClick = { commentID, replyTo, parentIndex, parentRevisionID ->
                                sheetContent = CommentsEvent.ReplyTo(commentID, replyTo, parentIndex, parentRevisionID)
                                showSheet()
                            },
                            onEditClick = { parentCommentId, editableUntil, commentBody, parentIndex, editableArticleId ->
                                sheetContent = CommentsEvent.EditComment(
                                    parentCommentId,
                                    editableUntil,
                                    commentBody,
                                    parentIndex,
                                    editableArticleId
                                )
                                showSheet()
                            },
                            closeSheet = hideSheet,
                            onCommentGuidelineClicked = guidelinesClickAction,
                            onCommentTermsConditionClicked = termsClickAction,
                            articleId = articleId,
                        )
                    }
                }
            }
        }
    }}
/**
 * Forwards every argument unchanged and leaves viewModel to its hiltViewModel() default.
 */
@Composable
fun MyActivityViewDiscussionRoute(

    onNavigationUpClicked: () -> Unit,
                                  articleTitle: String, commentId: String, articleId: String,
                                  articleUrl: String, contentType: String, route: String, termsAndConditionUrl: String? = null, guidelines: String? = null, isRetrofit: Boolean = true
) {
    CommentsViewDiscussionScreen(
        onNavigationUpClicked = onNavigationUpClicked,
        articleTitle = articleTitle,
        commentId = commentId,
        articleId =articleId,
        articleUrl =articleUrl,
        contentType=contentType,
        route =route,
        termsAndConditionUrl = termsAndConditionUrl,
        guidelines = guidelines,
        isRetrofit =isRetrofit
        )
}
/**
 * Renders the body below the title in one of three states: loading, empty, or the comment list
 * with its extras. closeSheet returns the Job of the hide launch, but callers here ignore it.
 */
@Composable
fun ViewDiscussionContentScreen(
    uiState: UIState,
    viewModel: CommentsViewModel2,
    onReplyClick: (commentID: String, replyTo: String, parentIndex: Int, parentRevisionID: String) -> Unit,
    onEditClick: (parentCommentId: String, editableUntil: String, commentBody: String, parentIndex: Int, articleId: String) -> Unit,
    closeSheet: () -> Job,
    onCommentGuidelineClicked: () -> Unit,
    onCommentTermsConditionClicked: () -> Unit,
    articleId : String,


    ) {
    Column {
        // Loading is checked first, so a non-empty list is still hidden while isLoading is true.
        if (uiState.isLoading)
            LoadingScreen(LocalCommentColors.current.actionColorPrimary)

        else if (uiState.commentList.collectAsState().value.isEmpty()) {

            // Reached only when not loading and the collected comment list is empty. Only the
            // username and the two link actions are passed on.
            EmptyComments(uiState.userName,
                onCommentGuidelineClicked = onCommentGuidelineClicked,
                onCommentTermsConditionClicked = onCommentTermsConditionClicked)

        } else {
            // weight(1f) lets the list take the remaining height, so the success notification and
            // PostComment below keep their space at the bottom of the outer Column.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The list flow is collected here again, separately from the emptiness check.
                // CommentBody receives the State itself rather than its current value.
                val list = uiState.commentList.collectAsState()
                val state = rememberLazyListState()

                // Each callback maps straight onto one CommentEvent. For flags, commentRevisionID
                // arrives as the lambda's third argument but is passed last to FlagComment, after
                // selectedFlagActionItemType. isMyActivity is always false from this screen.
                CommentBody(
                    list,
                    uiState.userName,
                    onReplyClick,
                    onEditClick,
                    { viewModel.setEvent(CommentEvent.LikeClicked(it)) },
                    { commentID, likeID, commentRevisionID ->
                        viewModel.setEvent(
                            CommentEvent.UnLikeClicked(
                                commentID,
                                likeID,
                                commentRevisionID
                            )
                        )
                    },
                    { userID, commentID, commentRevisionID, message, flagReason, selectedFlagActionItemType ->
                        viewModel.setEvent(
                            CommentEvent.FlagComment(
                                userID, commentID, message,
                                flagReason, selectedFlagActionItemType, commentRevisionID
                            )
                        )
                    },
                    onCommentGuidelineClicked,
                    onCommentTermsConditionClicked,
                    commentViewModel = viewModel,
                    closeSheet = closeSheet,
                    commentViewMode = if(uiState.loadViewAllCommentsScreen) CommentViewMode.ALLCOMMENTS else CommentViewMode.VIEWDISCUSSTION,
                    articleId = articleId,
                    state = state,
                    isMyActivity = false,
                    )
            }

            // display success response
            if (uiState.isCommentPostSuccessful) {
                // The notification stays while uiState.isCommentPostSuccessful is true. Dismissing
                // it hides the sheet and sends NoPayloadEvent, and nothing here clears the flag
                // directly.
                CommentsPostSuccessfulNotification(
                    iconId = R.drawable.ic_checkroundedfilled,
                    stringResource(id = R.string.comment_posted_success_msg),
                    onDismissCallback = {
                        closeSheet()
                        viewModel.setEvent(CommentEvent.NoPayloadEvent)
                    },
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                )
            }

            // The post box appears only in all-comments mode, which is the same flag that selects
            // ALLCOMMENTS for CommentBody and is passed as showSorting to the app bar.
            if (uiState.loadViewAllCommentsScreen) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The posted text comes from PostComment. articleId comes from this function's
                    // parameter, and closeSheet is given as its onDismiss.
                    PostComment(onPostComment = {

                        viewModel.setEvent(
                            CommentEvent.PostComment(
                                it, articleId =
                        articleId)
                        )}, onDismiss = closeSheet)
                }
            }
        }
    }
}
