/*
 * Drives a comments screen: it turns CommentAction events from the UI into repository calls and
 * publishes the outcome as UIState2 copies and CommentNavigation effects. Setup must come first:
 * initWithArgs, or the init block after process death, stores the JSON arguments, and
 * applySavedArgs parses them, picks the starting sort and builds the repository that every handler
 * depends on. Loaded comments live in one Compose state list, shared with the UI through a
 * StateFlow placed inside the state. Paging, replies, edits, likes and flags change that list, or
 * the reply trees under its items, in place and then re-publish it. Most user actions also send a
 * tracking event, and that event is skipped when isCommentsFromPuzzles is set in the arguments.
 */
package app.comments5

import android.app.Application
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.comments.report.FirebaseCustomLog
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import app.comments.report.SortOrderCode
import app.comments.report.mapReportReason
import app.comments2.AuthenticationRepository
import app.comments2.TrackingContext as CommentTrackingContext
import app.comments2.TrackingEvent as CommentsTrackingEvent
import app.comments2.ReceiptService2
import app.comments3.CommentLoader
import app.comments3.CommentRepository
import app.comments3.CommentServiceFactory
import app.comments3.CommentsRepository
import app.comments4.CommentSortOrder
import app.lannenia.PostFlagMutation
import app.graphql.types.ContentScope
import app.graphql.types.ReportReason
import app.graphql.types.SortDirection
import app.graphql.types.SortField
import app.logging2.Logger2
import com.google.gson.Gson
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.User
import com.sylavel.coraltalk.model.UserCommentsStatus
import comments.design.CommentColors
import comments.ui2.CommentAction
import comments.ui2.CommentNavigation
import comments.ui2.UIState2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

/**
 * The constructor collaborators serve the whole screen: authRepository owns the login token
 * checked before each write, repositoryFactory supplies the loader once arguments arrive, and
 * trackingContext receives the analytics events sent from handleEvent.
 */
class CommentsViewModel(
    private val authRepository: AuthenticationRepository,
    private val receiptService: ReceiptService2?,
    private val savedStateHandle: SavedStateHandle,
    private val trackingContext: CommentTrackingContext,
    val commentPriroVan: CommentColors,
    val application: Application,
    private val repositoryFactory: CommentServiceFactory,
    private val firebaseCustomLog: FirebaseCustomLog
) : BaseViewModel<CommentAction, UIState2, CommentNavigation>() {

    companion object {
        /**
         * Number of top-level comments requested per page, both for a first load or resort and for
         * each further page.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * Set from isCommentsFromPuzzles in applySavedArgs; while true, handlers still perform their
     * action but return before sending any tracking event.
     */
    private var isPageIndexFlowEnabled: Boolean = false
    /**
     * Assigned only in applySavedArgs, so any event that reaches the repository before
     * initWithArgs, or a restore in init, throws UninitializedPropertyAccessException.
     */
    private lateinit var repository: CommentLoader
    /**
     * Read from coralUpgradeConfigData and false when that data is absent; it chooses the client
     * type and later the flag path and the flag summary rules.
     */
    var coralV9Enabled: Boolean = false
        private set
    /**
     * Latest page returned by a load; loadNextPage reads its hasNextPage and endCursor, and while
     * it is null further paging does nothing.
     */
    private var commentsPage: CommentsPage? = null

    /**
     * Starts with placeholder arguments, an empty terms URL and a default guidelines URL, so
     * readers have values before initWithArgs replaces the whole object; articleId may be null,
     * and callers then fall back to an empty string.
     */
    private val _commentsArgsFlow = MutableStateFlow(
        CommentsArgs(
            termsAndConditionUrl = "",
            guidelines = "https://www.publisher.example/commenting-guidelines"
        )
    )
    val commentsArgsFlow: StateFlow<CommentsArgs> = _commentsArgsFlow.asStateFlow()

    /**
     * Article ids that already sent the page-viewed events during this ViewModel's life; cleared
     * in onCleared.
     */
    private val trackedArticleIds = mutableSetOf<String>()

    private val _effects = MutableSharedFlow<CommentNavigation>()
    private val effects = _effects.asSharedFlow()

    /**
     * The list the UI renders; full loads replace it with a new instance, while paging appends to
     * it and tree edits change the comment objects inside it.
     */
    private var commentsList = mutableStateListOf<Comment>()
    /**
     * Wraps commentsList so it can be placed in the UI state; after any reassignment of
     * commentsList its value has to be set again, or the state would keep pointing at the old
     * list.
     */
    private var _commentList = MutableStateFlow(commentsList)
    /**
     * sortField, sortDirection and sortOrder are changed together everywhere they are set, and
     * every fetch call receives all three.
     */
    private var sortField = SortField.CREATED_AT
    private var sortDirection = SortDirection.DESC

    private val _pageIndexFlow = MutableStateFlow(0)
    val pageIndexFlow: StateFlow<Int> = _pageIndexFlow

    /**
     * Only overwritten when the repository returns a status; a failed fetch keeps the previous
     * value, which starts with both flags false and a null third field.
     */
    private var userCommentsStatus = mutableStateOf(UserCommentsStatus(false, false, null))

    private var sortOrder: CommentSortOrder = CommentSortOrder.CREATED_AT_DESC

    /**
     * Separate from isCommentEnabled in the UI state: this flow is only set by setCommentsEnabled,
     * while CheckCommentsEnabled copies the argument flag into the state.
     */
    private val _commentsEnabledFlow = MutableStateFlow(true)
    val commentsEnabledFlow: StateFlow<Boolean> = _commentsEnabledFlow

    init {
        // Restore the arguments kept across process death
        val initialArgs = savedStateHandle.get<String>("initialCommentArgsValue")
        // Without saved arguments the ViewModel waits for an explicit initWithArgs call, and the
        // repository stays unassigned until then.
        if (initialArgs != null) {
            initWithArgs(initialArgs)
        }
    }

    /**
     * Sends an edit of comment id with the new text through editComment and, when a Comment comes
     * back, copies its body into the tree under commentsList[index]. A non-Comment result changes
     * nothing and emits no error.
     */
    private fun fetchCommentsForReply(
        id: String,
        comment: String,
        index: Int
    ) {
        // Without a login token no request is made; the UI is asked to show the login prompt
        // instead.
        if (!hasValidToken()) {
            setEffect { CommentNavigation.ShowLoginPrompt }
            return
        }
        val articleId = commentsArgsFlow.value.articleId ?: ""
        viewModelScope.launch {
            repository.editComment(id, articleId, comment) { result ->
                if (result is Comment) {
                    updateEditedComment(result, index, id)
                }
            }
        }
    }

    /**
     * Depth-first search of one comment's reply tree for parentId; on a match only body is copied
     * from the server's comment, the matched comment's own replies are not searched further, and
     * the state is re-published with the same list.
     */
    private fun updateCommentInTree(
        comment: Comment,
        updatedComment: Comment,
        parentId: String,
        reply: Int
    ) {
        if (comment.id == parentId) {
            comment.body = updatedComment.body
            setState { copy(commentList = _commentList) }
        } else {
            comment.replyPage?.comments?.forEach { updateCommentInTree(it, updatedComment, parentId, reply) }
        }
    }

    /**
     * Title and flags the screen shows until the first event changes them.
     */
    override fun createInitialState(): UIState2 = UIState2(topAppBarTitle = "Comments", isLoading = false, isReplyAdded = false)

    /**
     * Shows loading while the per-article user status is fetched; loading is cleared on every
     * callback, whether or not a status came back.
     */
    private fun loadUserCommentsStatus(articleId: String, link: String) {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            repository.fetchUserCommentsStatus(articleId) { status, _ ->
                if (status != null) userCommentsStatus.value = status
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Rebuilds every setting derived from the arguments: it URL-decodes the saved JSON, parses it
     * with Gson into CommentsArgs and publishes it, then derives the sort, the v9 switch, the
     * repository and the tracking switch from it. Calling it again replaces the repository.
     */
    private fun applySavedArgs() {
        val savedArgs = savedStateHandle.get<String>("initialCommentArgsValue")
        if (savedArgs != null) {
            val decodedJson = Uri.decode(savedArgs)
            val commentsArgs = Gson().fromJson(decodedJson, CommentsArgs::class.java)
            _commentsArgsFlow.value = commentsArgs
        }

        // Sort code 2 means most liked first
        if (commentsArgsFlow.value.articleTrackingMetaData?.sortedBy == 2) {
            // Any other code keeps the current sort, which on a fresh ViewModel is newest first.
            sortField = SortField.LIKES
            sortDirection = SortDirection.DESC
            sortOrder = CommentSortOrder.REACTION_DESC
        }

        val coralUpgradeConfigData: CoralUpgradeData? = commentsArgsFlow.value.coralUpgradeConfigData
        coralV9Enabled = coralUpgradeConfigData?.isCoralV9Enabled ?: false

        // The casts elsewhere rely on this pairing: v9 paths cast to CommentRepository, the others
        // to CommentsRepository (Apollo).
        val clientType = if (coralV9Enabled) {
            CommentServiceFactory.ClientType.RETROFIT
        } else {
            CommentServiceFactory.ClientType.APOLLO
        }
        // Must run before any handler, since hasValidToken and the flag paths cast this field.
        repository = repositoryFactory.create(clientType)

        isPageIndexFlowEnabled = commentsArgsFlow.value.articleTrackingMetaData?.isCommentsFromPuzzles ?: false
    }

    private fun openCommentsPolicy() {
        setEffect { CommentNavigation.RedirectToCommentGuideLines(commentsArgsFlow.value.guidelines) }
    }

    /**
     * index picks the top-level comment whose tree holds the edited comment; commentId is then
     * matched anywhere in that tree.
     */
    private fun updateEditedComment(comment: Comment, index: Int, commentId: String) {
        updateCommentInTree(commentsList[index], comment, commentId, index)
    }

    /**
     * The reply goes into the tree of the top-level comment at index, under the comment whose id
     * is parentId, which can be that top-level comment itself or any nested reply.
     */
    private fun addReply(parentId: String, reply: Comment, index: Int) {
        addReplyToTree(commentsList[index], parentId, reply)
    }

    /**
     * Loads the first page again with the current sort and replaces the list with it; reload and
     * every sort change go through here. Unlike loadComments it raises loading first and emits
     * ShowError when the result is not a CommentsPage.
     */
    private fun refreshComments(articleId: String) {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            repository.fetchCommentsPage(articleId, PAGE_SIZE, sortDirection, sortField, sortOrder) { result, _ ->
                if (result is CommentsPage) {
                    commentsPage = result
                    // A null comments field yields an empty list, so the screen clears instead of
                    // keeping the old items.
                    commentsList = result.comments.orEmpty().toMutableStateList()
                    _commentList.value = commentsList
                    setState { copy(isLoading = false, commentList = _commentList) }
                } else {
                    setState { copy(isLoading = false) }
                    setEffect { CommentNavigation.ShowError }
                }
            }
        }
    }

    /**
     * Appends the page after commentsPage.endCursor; nothing happens before a successful first
     * load or once hasNextPage is false. Example: a first page of 10 with hasNextPage true fetches
     * up to 10 more, appends them after the first 10, and that result becomes the new commentsPage
     * for the next call.
     */
    private fun loadNextPage(articleId: String) {
        viewModelScope.launch {
            val pageInfo = commentsPage
            if (pageInfo != null && pageInfo.hasNextPage) {
                setState { copy(isLoading = true) }
                // A missing endCursor is sent as an empty cursor.
                val cursor = pageInfo.endCursor ?: ""
                repository.fetchStoryComments(
                    articleId,
                    assetUrl = "",
                    count = PAGE_SIZE,
                    cursor = cursor,
                    parent = sortDirection,
                    level = sortField,
                    sortOrder = sortOrder
                ) { result, _ ->
                    if (result is CommentsPage) {
                        commentsPage = result
                        // Appended in place, so the list instance already held by the state stays
                        // the same.
                        commentsList.addAll(result.comments.orEmpty())
                        _commentList.value = commentsList
                        setState { copy(isLoading = false, commentList = _commentList) }
                    }
                }
            }
        }
    }

    /**
     * First load of a page in the sort the args chose. Later sorting goes through
     * refreshComments.
     */
    private fun loadComments(articleId: String) {
        // A failed result leaves the list and state as they were; no error effect is emitted on
        // this path.
        viewModelScope.launch {
            repository.fetchCommentsPage(articleId, PAGE_SIZE, sortDirection, sortField, sortOrder) { result, _ ->
                if (result is CommentsPage) {
                    commentsPage = result
                    commentsList = result.comments.orEmpty().toMutableStateList()
                    _commentList.value = commentsList
                    setState { copy(isLoading = false, commentList = _commentList) }
                }
            }
        }
    }

    /**
     * Runs login, or sign-up when signUp is true, in the ViewModel scope and returns its Job. On
     * success the list is re-published and LoginSuccess emitted, and then the receipt service, if
     * present, gets the same commentsArgs; calls from handleEvent pass none, so it receives null.
     */
    private fun login(
        loginContext: AppCompatActivity,
        commentsArgs: String? = null,
        signUp: Boolean = false
    ): Job = viewModelScope.launch {
        val loginSuccess = authRepository.performLogin(loginContext, commentsArgs, signUp)
        if (loginSuccess) {
            setState { copy(commentList = _commentList) }
            setEffect { CommentNavigation.LoginSuccess }
            receiptService?.let {
                it.setReceiptEmail(commentsArgs)
                it.linkAccount(commentsArgs)
            }
        } else {
            setEffect { CommentNavigation.LoginFailed }
        }
    }

    /**
     * Creates a top-level comment or, when parentId is set, a reply; only replies are inserted
     * locally, at the front of their parent's replies. A new top-level comment is not added to
     * commentsList, which is why PostComment can pass index -1: with parentId null, addReply never
     * indexes the list.
     */
    private fun sendCommentsRequest(
        parentId: String? = null,
        text: String,
        index: Int,
        parentRevisionId: String? = null
    ) {
        if (!hasValidToken()) {
            setEffect { CommentNavigation.ShowLoginPrompt }
            return
        }
        val articleId = commentsArgsFlow.value.articleId ?: ""
        viewModelScope.launch {
            repository.createComment(articleId, parentRevisionId, parentId, text) { result ->
                if (result is Comment && parentId != null) {
                    addReply(parentId, result, index)
                }
            }
        }
    }

    /**
     * The local marker is placed on commentId even when the author is the reported target, so
     * reporting a user name still marks the comment it was reported from.
     */
    private fun flagComment(
        commentId: String,
        authorId: String,
        commentRevisionId: String,
        selectedFlagReason: FlagReason,
        selectedFlagActionItemType: FlagActionItemType
    ) {
        // Reporting a user name flags the author, otherwise the comment itself
        val targetId = if (selectedFlagActionItemType == FlagActionItemType.REPORT_USER_NAME) authorId else commentId
        val scope = if (selectedFlagActionItemType == FlagActionItemType.REPORT_USER_NAME) {
            ContentScope.USERS
        } else {
            ContentScope.COMMENTS
        }
        // Loading is raised and cleared around the call itself; the result handler does not touch
        // it.
        setState { copy(isLoading = true) }
        (repository as CommentsRepository).reportComment(
            targetId,
            commentRevisionId,
            // The GraphQL schema's reasons carry the picked reason's own names.
            ReportReason.entries.firstOrNull { it.name == selectedFlagReason.name } ?: ReportReason.UNKNOWN__,
            scope
        ) { result ->
            if (result is PostFlagMutation.Flag) {
                // Every top-level tree is searched because the flagged comment may be a nested
                // reply; result supplies the flag id and user written into the summary.
                for (comment in commentsList) {
                    flagCommentInTree(comment, commentId, result)
                }
            } else if (result is Exception) {
                setEffect { CommentNavigation.ShowError }
            }
        }
        setState { copy(isLoading = false) }
    }

    /**
     * Sends the article id, comment id, free-text message and mapped reason through
     * CommentRepository, and on any non-Exception result adds a flag summary to the matching
     * comment; a failure emits no effect here.
     */
    private fun flagCommentV9(
        commentId: String,
        currentUserId: String,
        selectedFlagReason: FlagReason,
        message: String
    ) {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            val commentRepo = repository as CommentRepository
            commentRepo.flagComment(
                commentsArgsFlow.value.articleId ?: "",
                commentId,
                message,
                mapReportReason(selectedFlagReason)
            ) { result ->
                if (result !is Exception) {
                    for (comment in commentsList) {
                        flagCommentInTree(comment, commentId)
                    }
                }
            }
            setState { copy(isLoading = false) }
        }
    }

    /**
     * Sends the like only; the local tree is not updated here, and only an Exception result
     * produces an effect.
     */
    private fun likeComment(comment: Comment) {
        if (!hasValidToken()) {
            setEffect { CommentNavigation.ShowLoginPrompt }
            return
        }
        viewModelScope.launch {
            repository.likeComment(comment.id, comment.commentRevisionId) { result ->
                if (result is Exception) {
                    setEffect { CommentNavigation.ShowError }
                }
            }
        }
    }

    /**
     * "Do not agree" goes through markLanneNia instead of a flag. Success shows the same
     * ShowFlagSuccess effect as a flag.
     */
    private fun postFlag(commentId: String, commentRevisionId: String) {
        setState { copy(isLoading = true) }
        (repository as CommentsRepository).postComment(
            commentId,
            commentRevisionId,
            ContentScope.COMMENTS
        ) { result ->
            if (result is Exception) {
                setEffect { CommentNavigation.ShowError }
            } else {
                setEffect { CommentNavigation.ShowFlagSuccess }
            }
        }
        setState { copy(isLoading = false) }
    }

    /**
     * Inserts reply as the first entry of the matching comment's replies and rebuilds the page,
     * keeping hasNextPage and the cursors, or false and empty strings when the comment had no
     * reply page. Example: a comment with 2 replies gets a new page of 3 with the reply at index
     * 0. isReplyAdded is raised in the state and nothing in this class lowers it.
     */
    private fun addReplyToTree(comment: Comment, id: String, reply: Comment) {
        if (comment.id == id) {
            val replyPage = comment.replyPage
            val mutable = (comment.replyPage?.comments?.toMutableList() ?: mutableListOf())
            mutable.add(0, reply)
            val immutablePage = CommentsPage(
                comments = mutable.toImmutableList(),
                hasNextPage = replyPage?.hasNextPage ?: false,
                startCursor = replyPage?.startCursor ?: "",
                endCursor = replyPage?.endCursor ?: ""
            )
            comment.replyPage = immutablePage
            setState { copy(commentList = _commentList, isReplyAdded = true) }
        } else {
            comment.replyPage?.comments?.forEach { addReplyToTree(it, id, reply) }
        }
    }

    /**
     * Removes the reaction on the server, then updates every tree where the comment is found; an
     * Exception result leaves the counts as they were.
     */
    private fun unlikeComment(commentId: String, likeId: String, commentRevisionId: String) {
        if (!hasValidToken()) {
            setEffect { CommentNavigation.ShowLoginPrompt }
            return
        }
        viewModelScope.launch {
            repository.removeCommentReaction(likeId, commentRevisionId) { result ->
                if (result !is Exception) {
                    for (comment in commentsList) {
                        removeLikeFromTree(commentId, likeId, comment)
                    }
                }
            }
        }
    }

    /**
     * Works on copies of the summaries and then swaps the copied list onto the comment. The like
     * summary's count drops by one and currentUser is cleared, so the user no longer shows as
     * liking it; a count of 5 becomes 4. Within a branch the search stops at the first match.
     */
    private fun removeLikeFromTree(commentId: String, likeId: String, comment: Comment) {
        if (comment.id == commentId) {
            val mutable = comment.actionSummaries
                ?.map { it?.copy() } ?: emptyList()
            val summary = mutable.find { it?.typename == "LikeActionSummary" }
            if (summary != null) {
                summary.count -= 1
                summary.currentUser = null
            }
            comment.actionSummaries = mutable
            _commentList.value = commentsList
            setState { copy(commentList = _commentList) }
            return
        }
        comment.replyPage?.comments?.forEach { removeLikeFromTree(commentId, likeId, it) }
    }

    /**
     * Marks the comment as flagged in its action summaries and emits ShowFlagSuccess. Without v9,
     * an existing flag summary keeps its count and only gets currentUser from flag, and a missing
     * one is added with count 1 only when flag and its user are present. With v9 a new count-1
     * summary is appended each time, its currentUser built from the comment's author with the
     * comment id as id.
     */
    private fun flagCommentInTree(replyComment: Comment, commentId: String, flag: PostFlagMutation.Flag? = null) {
        if (commentId == replyComment.id) {
            if (!coralV9Enabled) {
                val mutable = replyComment.actionSummaries
                    ?.map { it?.copy() } ?: mutableListOf()
                val flagSummary = mutable.find { it?.typename == "FlagActionSummary" }
                if (flagSummary == null) {
                    if (flag != null) {
                        val flagUser = flag.user
                        if (flagUser != null) {
                            val current = CurrentUser(
                                user = User(
                                    id = "",
                                    username = flagUser.username,
                                    displayName = flagUser.displayName
                                ),
                                id = flag.id
                            )
                            (mutable as MutableList<ActionSummary?>).add(ActionSummary("FlagActionSummary", 1, current))
                        }
                    }
                } else if (flag != null) {
                    val flagUser = flag.user
                    if (flagUser != null) {
                        flagSummary.currentUser = CurrentUser(
                            user = User(
                                id = "",
                                username = flagUser.username,
                                displayName = flagUser.displayName
                            ),
                            id = flag.id
                        )
                    }
                }
                replyComment.actionSummaries = mutable
                _commentList.value = commentsList
                setState { copy(commentList = _commentList) }
                setEffect { CommentNavigation.ShowFlagSuccess }
                return
            }
            val mutable = replyComment.actionSummaries
                ?.mapTo(ArrayList()) { it?.copy() } ?: arrayListOf()
            val current = CurrentUser(
                user = User(
                    id = replyComment.user.id,
                    username = replyComment.user.username,
                    displayName = replyComment.user.displayName
                ),
                id = replyComment.id
            )
            mutable.add(ActionSummary("FlagActionSummary", 1, current))
            replyComment.actionSummaries = mutable
            _commentList.value = commentsList
            setState { copy(commentList = _commentList) }
            setEffect { CommentNavigation.ShowFlagSuccess }
        } else {
            replyComment.replyPage?.comments?.forEach { flagCommentInTree(it, commentId, flag) }
        }
    }

    // With Coral v9 the repository keeps its own copy of the login token
    private fun hasValidToken(): Boolean {
        // Copies the auth token into the v9 repository when that repository reports it has none;
        // the answer itself depends only on whether authRepository's token is non-empty.
        if (coralV9Enabled) {
            if (!(repository as CommentRepository).hasValidToken()) {
                (repository as CommentRepository).setToken(authRepository.getToken())
            }
        }
        return authRepository.getToken().isNotEmpty()
    }

    /**
     * Parses argsJson the same way as applySavedArgs but only returns the sort code, defaulting to
     * the NEWEST code when the tracking data or its sortedBy is missing; no state changes.
     */
    fun getSortedByCode(argsJson: String): Int {
        val decoded = Uri.decode(argsJson)
        val commentsArgs = Gson().fromJson(decoded, CommentsArgs::class.java)
        return commentsArgs.articleTrackingMetaData?.sortedBy ?: SortOrderCode.NEWEST.code
    }

    fun getTermsUrl(): String? = commentsArgsFlow.value.termsAndConditionUrl

    /**
     * Single entry for UI actions. Handlers that both act and track run the action first and
     * return before tracking when isPageIndexFlowEnabled; actions not listed are ignored.
     */
    override fun handleEvent(event: CommentAction) {
        when (event) {
            is CommentAction.FetchComments -> {
                // Same token sync as hasValidToken, done before the first load so the v9
                // repository holds the token when it fetches.
                if (coralV9Enabled) {
                    if (!(repository as CommentRepository).hasValidToken()) {
                        (repository as CommentRepository).setToken(authRepository.getToken())
                    }
                }
                loadComments(commentsArgsFlow.value.articleId ?: "")
            }
            is CommentAction.ReloadRequested -> {
                refreshComments(commentsArgsFlow.value.articleId ?: "")
            }
            is CommentAction.FetchUserCommentsStatus -> {
                val articleId = commentsArgsFlow.value.articleId ?: ""
                val link = commentsArgsFlow.value.articleTrackingMetaData?.link ?: ""
                loadUserCommentsStatus(articleId, link)
            }
            is CommentAction.PostComment -> {
                sendCommentsRequest(text = event.commentBody, index = -1)
                if (isPageIndexFlowEnabled) return
                if (commentsArgsFlow.value.articleTrackingMetaData?.isMediaCommenting == true) {
                    trackingContext.track(
                        CommentsTrackingEvent.MEDIA_COMMENTING,
                        commentsArgsFlow.value.articleTrackingMetaData
                    )
                } else {
                    trackingContext.track(
                        CommentsTrackingEvent.COMMENT_SUBMIT,
                        commentsArgsFlow.value.articleTrackingMetaData
                    )
                }
            }
            is CommentAction.ReplyComment -> {
                sendCommentsRequest(event.parentId, event.commentBody, event.parentIndex, event.parentRevisionId)
                if (isPageIndexFlowEnabled) return
                if (commentsArgsFlow.value.articleTrackingMetaData?.isMediaCommenting == true) {
                    trackingContext.track(
                        CommentsTrackingEvent.MEDIA_COMMENTING_REPLY,
                        commentsArgsFlow.value.articleTrackingMetaData
                    )
                } else {
                    trackingContext.track(
                        CommentsTrackingEvent.COMMENT_REPLY,
                        commentsArgsFlow.value.articleTrackingMetaData
                    )
                }
            }
            is CommentAction.EditComment -> {
                // parentId here is the id of the comment being edited, and parentIndex picks the
                // top-level tree that holds it.
                fetchCommentsForReply(event.parentId, event.commentBody, event.parentIndex)
                if (isPageIndexFlowEnabled) return
                trackingContext.track(CommentsTrackingEvent.COMMENT_EDIT, commentsArgsFlow.value.articleTrackingMetaData)
            }
            is CommentAction.LoginButtonClicked -> {
                // The activity is held weakly; if it is gone no login starts, yet the login event
                // is still tracked.
                val activity = event.weakActivity.get()
                if (activity != null) login(activity as AppCompatActivity)
                if (isPageIndexFlowEnabled) return
                trackingContext.track(CommentsTrackingEvent.COMMENT_LOGIN, commentsArgsFlow.value.articleTrackingMetaData)
            }
            is CommentAction.SignUpButtonClicked -> {
                val activity = event.weakActivity.get()
                if (activity != null) login(activity as AppCompatActivity, signUp = true)
                if (isPageIndexFlowEnabled) return
                trackingContext.track(CommentsTrackingEvent.COMMENT_SIGN_UP, commentsArgsFlow.value.articleTrackingMetaData)
            }
            is CommentAction.LoadRequested -> {
                loadNextPage(commentsArgsFlow.value.articleId ?: "")
            }
            is CommentAction.LikeClicked -> {
                likeComment(event.comment)
                if (isPageIndexFlowEnabled) return
                if (commentsArgsFlow.value.articleTrackingMetaData?.isMediaCommenting == true) {
                    trackingContext.track(
                        CommentsTrackingEvent.MEDIA_COMMENTING_LIKES,
                        commentsArgsFlow.value.articleTrackingMetaData
                    )
                } else {
                    trackingContext.track(
                        CommentsTrackingEvent.COMMENT_LIKE,
                        commentsArgsFlow.value.articleTrackingMetaData
                    )
                }
            }
            is CommentAction.UnLikeClicked -> {
                // Unlikes are tracked with the media-commenting event whatever isMediaCommenting
                // says.
                unlikeComment(event.commentID, event.likeID, event.commentRevisionID)
                if (isPageIndexFlowEnabled) return
                trackingContext.track(
                    CommentsTrackingEvent.MEDIA_COMMENTING_UNLIKES,
                    commentsArgsFlow.value.articleTrackingMetaData
                )
            }
            is CommentAction.FlagCommentAction -> {
                // The token is checked only here, so flagComment, postFlag and flagCommentV9 rely
                // on it. Without v9, COMMENT_DO_NOT_AGREE goes to postFlag and other reasons to
                // flagComment; with v9 every reason goes to flagCommentV9.
                if (!hasValidToken()) {
                    setEffect { CommentNavigation.ShowLoginPrompt }
                    return
                }
                if (!coralV9Enabled) {
                    if (event.flagReason == FlagReason.COMMENT_DO_NOT_AGREE) {
                        postFlag(event.commentID, event.commentRevisionID ?: "")
                    } else {
                        flagComment(
                            event.commentID,
                            event.userID,
                            event.commentRevisionID ?: "",
                            event.flagReason,
                            event.selectedFlagActionItemType
                        )
                    }
                } else {
                    flagCommentV9(event.commentID, event.userID, event.flagReason, event.message)
                }
            }
            is CommentAction.CheckCommentsEnabled -> {
                // False when the arguments carry no tracking data.
                setState {
                    copy(
                        isCommentEnabled = commentsArgsFlow.value.articleTrackingMetaData?.isCommentEnabled ?: false
                    )
                }
            }
            is CommentAction.OpenCommentsPolicyClicked -> {
                openCommentsPolicy()
            }
            is CommentAction.OpenTermsAndConditionsClicked -> {
                setEffect { CommentNavigation.RedirectToCommentTermsCondition(commentsArgsFlow.value.termsAndConditionUrl) }
            }
            is CommentAction.SortComment -> {
                // Index 1 is oldest first, 2 most liked first, and any other value newest first;
                // the list is then reloaded from the first page.
                when (event.index) {
                    1 -> {
                        sortField = SortField.CREATED_AT
                        sortDirection = SortDirection.ASC
                        sortOrder = CommentSortOrder.CREATED_AT_ASC
                    }
                    2 -> {
                        sortField = SortField.LIKES
                        sortDirection = SortDirection.DESC
                        sortOrder = CommentSortOrder.REACTION_DESC
                    }
                    else -> {
                        sortField = SortField.CREATED_AT
                        sortDirection = SortDirection.DESC
                        sortOrder = CommentSortOrder.CREATED_AT_DESC
                    }
                }
                refreshComments(commentsArgsFlow.value.articleId ?: "")
            }
            is CommentAction.ShowToast -> {
                // Uses the Application context, so showing the toast does not depend on a live
                // activity.
                Toast.makeText(application, event.message, Toast.LENGTH_LONG).show()
            }
            is CommentAction.ResetRequested -> {
                setState { copy(isLoading = false) }
            }
            is CommentAction.ViewMoreRepliesClicked -> {
                if (isPageIndexFlowEnabled) return
                trackingContext.track(
                    CommentsTrackingEvent.VIEW_MORE_REPLIES,
                    commentsArgsFlow.value.articleTrackingMetaData
                )
            }
            else -> {}
        }
    }

    fun isCurrentUser(userId: String): Boolean = authRepository.isCurrentUser(userId)

    fun closeComments() {
        setEffect { CommentNavigation.Close }
    }

    /**
     * Stores the raw JSON in the SavedStateHandle first, so init can replay it after process
     * death, then applies it.
     */
    fun initWithArgs(argsJson: String) {
        savedStateHandle["initialCommentArgsValue"] = argsJson
        applySavedArgs()
    }

    fun setCommentsEnabled(enabled: Boolean) {
        _commentsEnabledFlow.value = enabled
    }

    /**
     * Sends the page view with a copy of the tracking data whose from field is comments; the
     * stored arguments are unchanged.
     */
    fun trackPageView() {
        if (isPageIndexFlowEnabled) return
        trackingContext.track(
            CommentsTrackingEvent.ALL_COMMENTS_PAGE_VIEW,
            commentsArgsFlow.value.articleTrackingMetaData?.copy(from = "comments")
        )
    }

    fun trackCommentPageViewed() {
        if (isPageIndexFlowEnabled) return
        val articleId = commentsArgsFlow.value.articleId ?: ""
        // add returns true only the first time an id is seen; a null articleId is stored as an
        // empty string, so all such pages share one entry.
        val isNotAlreadyTracked = trackedArticleIds.add(articleId)
        if (isNotAlreadyTracked) {
            Logger2.debug("Index: ${commentsArgsFlow.value.articleId} tracked first time")
            trackingContext.track(
                CommentsTrackingEvent.COMMENT_PAGE_VIEWED,
                commentsArgsFlow.value.articleTrackingMetaData
            )
            // COMMENT_SHOW needs isMediaCommenting to be explicitly false; null tracking data
            // skips it.
            if (commentsArgsFlow.value.articleTrackingMetaData?.isMediaCommenting == false) {
                trackingContext.track(
                    CommentsTrackingEvent.COMMENT_SHOW,
                    commentsArgsFlow.value.articleTrackingMetaData
                )
            }
        } else {
            Logger2.debug("Index: ${commentsArgsFlow.value.articleId} already tracked")
        }
    }

    override fun onCleared() {
        super.onCleared()
        trackedArticleIds.clear()
    }
}
