/*
 * Renders the user's comment activity screen. MyActivityScreen provides the comment colors as a
 * composition local, collects the view model's UI state and one-shot effects, and shows a loading
 * indicator, an empty state or the comment list. MyActivityCommentsScreen draws that list as
 * cards, each with the article title, a comment with one reply, and sometimes a link that opens
 * the discussion. User actions go back to the view model as CommentsEvent values through
 * viewModel.setEvent. Effects coming out of the view model drive the modal bottom sheet and URL
 * opening, and every handled effect is followed by viewModel.dismiss().
 */
package comments.ui

import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.comments.R
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.comments.ui.ViewDiscussionActivity
import comments.component.AccountOptionsSheet
import comments.component.EditComment
import comments.component.EmptyComments
import comments.component.CommentGuideLinesAndTerms
import comments.component.MyCommentItem
import comments.design.CommentColors
import comments.design.LocalCommentColors
import app.ui.extensions.findActivity
import comments.ui2.CommentNavigation
import comments.ui2.CommentNavigation2
import comments.ui2.CommentsEvent
import comments.ui2.CommentsUIState
import comments.util.CommentDateUtils
import app.comments5.MyCommentsViewModel
import designsystem.components.LoadingScreen
import designsystem.components.ScalableText
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Draws the list as one header item, one bordered card per entry of myCommentList, and a trailing
 * loading item while uiState.nestedLoading is true. onEditClick and viewModel are passed into
 * MyCommentItem as they are. onViewDiscussionClick receives the title, the parent comment id, the
 * article id and the URL in that order.
 */
@Composable
fun MyActivityCommentsScreen(
    uiState: CommentsUIState,
    onEditClick: (String, String, String, Int, String) -> Unit,
    viewModel: MyCommentsViewModel,
    userName: String,
    onCommentGuidelineClicked: () -> Unit,
    onCommentTermsConditionClick: () -> Unit,
    navigationType: String,
    onViewDiscussionClick: (String, String, String, String) -> Unit
) {
    // The same state object goes to both LazyColumn and OnBottomReached, so the bottom check reads
    // this list's own scroll position.
    val state = rememberLazyListState() // Control scrolling state
    // Calling collectAsState() with no initial value requires a StateFlow. Each new emission
    // recomposes the list with the new contents.
    val commentList by uiState.myCommentList.collectAsState() // Get list of comments
    val context = LocalContext.current

    LazyColumn(
        state = state,
    ) {
        // Header with the user name, guidelines and terms
        item {
            CommentGuideLinesAndTerms(
                userName,
                onCommentGuidelineClicked,
                onCommentTermsConditionClick
            )
        }

        // index is the item's position in commentList and is handed to MyCommentItem unchanged. No
        // key is supplied, so Compose identifies rows by position.
        itemsIndexed(commentList) { index, comment ->
            Box(
                modifier = Modifier
                    .padding(16.dp, 8.dp, 16.dp, 8.dp)
                    .fillMaxSize()
                    .border(1.dp, LocalCommentColors.current.editBoxBorderColor, RoundedCornerShape(4.dp))
            ) {
                Column(
                    modifier = Modifier.background(MaterialTheme.colorScheme.surface)
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        // The title and the divider under it appear only when asset.title is
                        // non-null. With a null title, the card starts directly with the comment.
                        comment.asset.title?.let { title ->
                            ScalableText(
                                title,
                                Modifier,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Bold,
                                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                                lineHeight = 1.33.em,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            HorizontalDivider(
                                modifier = Modifier.padding(top = 16.dp),
                                thickness = 1.dp,
                                color = colorResource(R.color.divider_background)
                            )
                        }
                        // The user's reply is shown under its parent comment; otherwise the first reply is shown
                        comment.myCommentParent?.let { parent ->
                            MyCommentItem(
                                comment = parent,
                                onEditClick = onEditClick,
                                index = index,
                                replyComment = comment,
                                viewModel = viewModel
                            )
                        } ?: MyCommentItem(
                            comment = comment,
                            onEditClick = onEditClick,
                            index = index,
                            replyComment = comment.replyPage?.comments?.firstOrNull(),
                            viewModel = viewModel
                        )
                    }

                    // The link appears only for a reply, meaning an entry with myCommentParent.
                    // isEmpty() != true is also true when replyPage or its comments are null.
                    // Examples: parent set and replyPage null gives a link; parent set and an
                    // empty comments list gives none; no parent gives none.
                    if (comment.myCommentParent != null && comment.replyPage?.comments?.isEmpty() != true) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = colorResource(R.color.divider_background)
                        )
                        // The link is centered through the Column's align. It passes
                        // myCommentParentId, not the entry's own id, so the discussion that opens
                        // is the parent's thread.
                        ScalableText(
                            "View Discussion",
                            Modifier
                                .padding(top = 14.dp, bottom = 14.dp)
                                .clickable {
                                    // Null fields are turned into empty strings here, so the
                                    // receiver never gets null. For example, a missing parent id
                                    // arrives as "".
                                    onViewDiscussionClick(
                                        comment.asset.title ?: "",
                                        comment.myCommentParentId ?: "",
                                        comment.asset.id ?: "",
                                        comment.asset.url ?: ""
                                    )
                                }
                                .align(Alignment.CenterHorizontally),
                            color = LocalCommentColors.current.actionColorPrimary,
                            fontWeight = FontWeight.Normal,
                            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }

        // Loading indicator shown at the bottom while more comments are loading
        if (uiState.nestedLoading) {
            // This item is added after every comment item, so the spinner always sits at the end
            // of the list.
            item {
                LoadingScreen(color = LocalCommentColors.current.actionColorPrimary)
            }
        }
    }

    // Load more comments when the list reaches the bottom
    state.OnBottomReached {
        // Paging is only requested as an event here. This composable keeps no page counter or flag
        // of its own.
        viewModel.setEvent(CommentsEvent.LoadMoreMyComments)
    }
}


/**
 * Hosts the whole screen. data picks the tracking call on first composition and also supplies
 * three extras for the discussion screen. isFromMyActivity, guidelineUrl and coralV9 are used only
 * as extras when the discussion opens. termsAndConditionUrl is used both for the terms event and
 * as an extra.
 */
@Composable
fun MyActivityScreen(
    userName: String,
    commentPriroVan: CommentColors,
    viewModel: MyCommentsViewModel,
    termsAndConditionUrl: String,
    data: CommentTrackingMetaData? = null,
    navigationType: String = "COMMENTS",
    isFromMyActivity: Boolean = true,
    guidelineUrl: String? = null,
    coralV9: Boolean = true
) {
    // Every LocalCommentColors.current read below this point, including those inside
    // MyActivityCommentsScreen, gets commentPriroVan.
    CompositionLocalProvider(LocalCommentColors provides commentPriroVan) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle() // Current UI state
        // The effect starts as CommentNavigation.Idle. Idle matches none of the branches in the
        // effect when below, so it does nothing.
        val effect by viewModel.effect.collectAsStateWithLifecycle(
            initialValue = CommentNavigation.Idle,
            lifecycle = LocalLifecycleOwner.current.lifecycle
        ) // Current one-time effect

        // The Unit key makes this run once when the screen enters composition, not on
        // recomposition. Later reloads come from the ON_RESUME handler instead.
        LaunchedEffect(Unit) {
            viewModel.setEvent(CommentsEvent.LoadStream) // Load the comment stream
        }

        // Tracks page view when component is first displayed
        DisposableEffect(Unit) {
            if (data != null) viewModel.setCommentTrackingMetaData(data) // Store tracking data
            else viewModel.trackMyActivityPageView() // Otherwise, track MyActivity page view
            onDispose { } // No cleanup needed
        }

        // Despite its name, this holds whatever the sheet should show, not only edit content. Null
        // draws an empty sheet. Because it uses remember rather than rememberSaveable, the value
        // is lost on a configuration change.
        var onEdit by remember { mutableStateOf<BottomSheetContent?>(null) } // Content of the bottom sheet
        val scope = rememberCoroutineScope() // Used for launching coroutines

        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) // Manages Bottom Sheet state
        // sheetState.hide() and show() are suspend animations, so they are launched in the
        // composition's scope. Both lambdas return the launched Job at once, without waiting for
        // the animation.
        val hideSheet = { scope.launch { sheetState.hide() } }
        val showSheet = { scope.launch { sheetState.show() } }
        val context = LocalContext.current

        // The activity is wrapped in a WeakReference before going into the event. The event object
        // therefore does not keep the activity alive by itself.
        val onManageAccount = {
            val activity = context.findActivity()
            viewModel.setEvent(CommentsEvent.ManageAccount(WeakReference(activity)))
        }
        val onSignOut = {
            val activity = context.findActivity()
            viewModel.setEvent(CommentsEvent.SignOut(WeakReference(activity)))
        }
        val onGuidelineClick = {
            viewModel.setEvent(CommentsEvent.CommentGuidelineClicked)
        }
        val onTermsClick = {
            viewModel.setEvent(CommentsEvent.CommentTermsConditionClicked(termsAndConditionUrl))
        }

        // Opens the discussion of a comment
        val goToViewDiscussion: (String, String, String, String) -> Unit = { articleTitle, commentId, articleId, articleUrl ->
            try {
                // The four article values come from the tapped card. content_type, has_video and
                // route come from data and are null when data is null. dark_mode carries
                // isFromMyActivity.
                val intent = Intent(context, ViewDiscussionActivity::class.java).apply {
                    putExtra("article_title", articleTitle)
                    putExtra("comment_id", commentId)
                    putExtra("article_id", articleId)
                    putExtra("article_url", articleUrl)
                    putExtra("content_type", data?.contentType)
                    putExtra("has_video", data?.hasVideo)
                    putExtra("route", data?.route)
                    putExtra("dark_mode", isFromMyActivity)
                    putExtra("terms_and_condition_url", termsAndConditionUrl)
                    putExtra("guideline_url", guidelineUrl)
                    putExtra("is_coral_v9_enabled", coralV9)
                }
                // Any exception thrown while building or starting the intent is caught and logged
                // under the tag "ViewDiscussionActivity". After a failed launch the user simply
                // stays on this screen.
                context.startActivity(intent)
            } catch (ex: Exception) {
                Log.e("ViewDiscussionActivity", ex.localizedMessage ?: "Unknown error")
            }
        }

        // Reloads comments when user returns to the screen (OnResume)
        ObserveLifecycle { _, event ->
            when (event) {
                // Only ON_RESUME is handled. Every other lifecycle event falls into the empty else
                // branch.
                Lifecycle.Event.ON_RESUME -> {
                    Logger.log("OnRESUME")
                    viewModel.setEvent(CommentsEvent.ReloadComments)
                }

                else -> {}
            }
        }

        // React to one-time navigation effects
        when (effect) {
            is CommentNavigation2.ShowAccountOptions -> {
                // This when runs during composition, so each branch calls dismiss() after acting.
                // onEdit is set before showSheet(), so the sheet opens already holding the account
                // options.
                onEdit = BottomSheetContent.AccountOptions
                showSheet()
                viewModel.dismiss()
            }

            is CommentNavigation2.Closed -> {
                hideSheet()
                viewModel.dismiss()
            }

            is CommentNavigation2.RedirectToCommentGuideLines -> {
                // effect is a delegated property (declared with by), so Kotlin cannot smart-cast
                // it and an explicit cast is needed to read url.
                LocalUriHandler.current.openUri((effect as CommentNavigation2.RedirectToCommentGuideLines).url)
                viewModel.dismiss()
            }

            is CommentNavigation2.RedirectToCommentTermsCondition -> {
                LocalUriHandler.current.openUri((effect as CommentNavigation2.RedirectToCommentTermsCondition).url)
                viewModel.dismiss()
            }

            else -> {}
        }

        // The sheet's content depends only on onEdit. Null, None and any unmatched subtype all
        // draw nothing.
        ModalBottomSheetLayout(
            sheetContent = {
                onEdit?.let {
                    when (it) {
                        is BottomSheetContent.AccountOptions -> {
                            AccountOptionsSheet(hideSheet, onManageAccount, onSignOut)
                        }

                        is BottomSheetContent.None -> {}

                        is BottomSheetContent.Edit -> {
                            // editableUntil is parsed and then formatted before display, so
                            // EditComment gets the formatted text, not the raw value. The save
                            // callback turns its five arguments into CommentsEvent.EditComment in
                            // the same order.
                            EditComment(
                                it.parentCommentId,
                                CommentDateUtils.format(CommentDateUtils.parse(it.editableUntil)),
                                hideSheet,
                                { parentCommentId: String, createdAt: String, commentBody: String, parentIndex: Int, articleId: String ->
                                    viewModel.setEvent(
                                        CommentsEvent.EditComment(parentCommentId, createdAt, commentBody, parentIndex, articleId)
                                    )
                                },
                                it.commentBody,
                                it.parentIndex,
                                it.articleId
                            )
                        }

                        else -> {}
                    }
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
        )
        {
            // Screen Content
            Column {
                // Loading takes priority over the empty check. An empty list shows EmptyComments,
                // which is told whether an error is present through errorMessage != null.
                if (uiState.isLoading) {
                    LoadingScreen(color = LocalCommentColors.current.actionColorPrimary)
                } else if (uiState.myCommentList.collectAsState().value.isEmpty()) {
                    // This uses uiState.userName, while the list header uses the userName
                    // parameter. The two can differ.
                    EmptyComments(
                        uiState.userName,
                        onGuidelineClick,
                        onTermsClick,
                        uiState.errorMessage != null,
                        uiState.userCommentsStatus
                    )
                } else {
                    // Box for showing the success message above the list
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        Column {
                            // Edit content is stored before showSheet() is called, so the sheet's
                            // first frame already has the form.
                            val onEditClick: (String, String, String, Int, String) -> Unit = remember(showSheet) {
                                { parentCommentId: String, editableUntil: String, commentBody: String, parentIndex: Int, articleId: String ->
                                    onEdit = BottomSheetContent.Edit(parentCommentId, editableUntil, commentBody, parentIndex, articleId)
                                    showSheet()
                                }
                            }
                            // goToViewDiscussion fills the onViewDiscussionClick slot, so the
                            // list's "View Discussion" link starts ViewDiscussionActivity.
                            MyActivityCommentsScreen(
                                uiState,
                                onEditClick,
                                viewModel,
                                userName,
                                onGuidelineClick,
                                onTermsClick,
                                navigationType,
                                goToViewDiscussion
                            )
                        }
                        // Aligned to the bottom center of the enclosing Box, this column draws
                        // over the list rather than below it.
                        Column(
                            modifier = Modifier.align(Alignment.BottomCenter)
                        ) {
                            // The message stays visible until ScrollToTop clears the
                            // flag.
                            if (uiState.isCommentPostSuccessful) {
                                // The third argument sends ScrollToTop whenever
                                // CommentsPostSuccessfulNotification invokes it. The horizontal
                                // padding keeps the notification in line with the list cards.
                                CommentsPostSuccessfulNotification(
                                    R.drawable.ic_checkroundedfilled,
                                    stringResource(R.string.comment_posted_success_msg),
                                    { viewModel.setEvent(CommentsEvent.ScrollToTop) },
                                    Modifier.padding(start = 16.dp, end = 16.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
