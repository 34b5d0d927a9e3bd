/*
 * Drives a screen that lists the signed-in user's own comments: it turns CommentsEvent inputs into
 * CommentsUIState updates and CommentNavigation2 effects through BaseViewModel's setState,
 * setEffect and setEvent. Arguments arrive as a URI-encoded JSON string kept in SavedStateHandle,
 * and restoring them picks the starting sort and which client type the factory builds for the
 * repository. Comments are fetched ten per page: reloadComments replaces the in-memory list,
 * loadNextPage appends to it using the cursor of loadedPage. Edits and cached updates patch
 * entries of that list and republish it through commentsFlow. repository is assigned only in
 * restoreArgs, so arguments must be set, at init from saved state or by the caller, before any
 * event that touches the repository.
 */
package app.comments5

import android.app.Application
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.comments2.AuthenticationRepository
import app.comments2.ReceiptService2
import app.comments2.TrackingContext
import app.comments2.TrackingEvent
import app.comments3.CommentLoader
import app.comments3.CommentRepository
import app.comments3.CommentServiceFactory
import app.comments4.CommentSortOrder
import app.graphql.types.SortDirection
import app.graphql.types.SortField
import app.comments.report.FirebaseCustomLog
import com.google.gson.Gson
import com.sylavel.comments.R
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentsPage
import comments.ui2.CommentNavigation2
import comments.ui2.CommentsEvent
import comments.ui2.CommentsUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyCommentsViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val userSession: ReceiptService2?,
    private val application: Application,
    private val trackingContext: TrackingContext,
    private val repositoryFactory: CommentServiceFactory,
    private val savedStateHandle: SavedStateHandle,
    private val firebaseCustomLog: FirebaseCustomLog
) : BaseViewModel<CommentsEvent, CommentsUIState, CommentNavigation2>() {
    /**
     * Accessing this before restoreArgs has run throws UninitializedPropertyAccessException.
     */
    private lateinit var repository: CommentLoader
    /**
     * Last page returned by a fetch; null until the first success, which makes loadNextPage a
     * no-op until then.
     */
    private var loadedPage: CommentsPage? = null
    private var coralV9Enabled: Boolean = false
    private var commentsFromPuzzles: Boolean = false
    /**
     * Set by trackMyActivityPageView or setCommentTrackingMetaData; the EditComment branch reads
     * it, so one of them must run first unless comments come from puzzles.
     */
    private lateinit var commentTrackingMetaData: CommentTrackingMetaData
    /**
     * reloadComments and applyUpdateToComment replace this reference with a new list, while
     * loadNextPage and postComment mutate it in place, relying on commentsFlow.value already
     * pointing at the same list.
     */
    private var comments = mutableStateListOf<Comment>()
    private var commentsFlow = MutableStateFlow(comments)
    private var sortField = SortField.CREATED_AT
    /**
     * Readable from outside but changed only by SortComment events and restoreArgs.
     */
    var sortOrder = SortDirection.DESC
        private set
    private var sortOption = CommentSortOrder.CREATED_AT_DESC

    /**
     * Placeholder arguments until restoreArgs parses real ones and replaces the whole value.
     */
    private var argsFlow: MutableStateFlow<CommentsArgs> =
        MutableStateFlow(
            CommentsArgs(
                termsAndConditionUrl = "",
                guidelines = application.getString(R.string.guideline_url)
            )
        )
    private val argsState: StateFlow<CommentsArgs> = argsFlow.asStateFlow()

    /**
     * Restores arguments that survived in saved state, for example after process recreation;
     * otherwise the caller must call setInitialArgs.
     */
    init {
        val args = savedStateHandle.get<String>("initialMyCommentArgsValue")
        if (args != null) {
            setInitialArgs(args)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun createInitialState(): CommentsUIState {
        return CommentsUIState(isLoading = true)
    }

    override fun handleEvent(event: CommentsEvent) {
        when (event) {
            is CommentsEvent.LoadStream -> {
                // For the V9 client the token is refreshed only when the current one is invalid;
                // the cast throws ClassCastException if the factory returned something other than
                // a CommentRepository.
                if (coralV9Enabled && !(repository as CommentRepository).hasValidToken()) {
                    (repository as CommentRepository).setToken(
                        authenticationRepository.getToken()
                    )
                }
                // A missing article id becomes an empty string, which loadArticleComments treats
                // as a request to skip the status fetch.
                loadArticleComments(argsState.value.articleId ?: "")
            }
            is CommentsEvent.LoadMyComments -> reloadComments()
            is CommentsEvent.LoadMoreMyComments -> loadNextPage()
            is CommentsEvent.LoginButtonClicked -> event.weakActivity.get()
                ?.let { login(it as AppCompatActivity, null, false) }
            is CommentsEvent.SignUpButtonClicked -> event.weakActivity.get()
                ?.let { login(it as AppCompatActivity, null, true) }
            is CommentsEvent.ManageAccount -> event.weakActivity.get()?.let {
                authenticationRepository.manageAccount(it)
                setEffect { CommentNavigation2.Closed }
            }
            is CommentsEvent.SignOut -> event.weakActivity.get()?.let {
                authenticationRepository.signOut(it)
                // The user name is re-read after sign-out so the UI reflects the signed-out state.
                setState { copy(userName = authenticationRepository.getUserName()) }
                setEffect { CommentNavigation2.Closed }
            }
            is CommentsEvent.EditComment -> {
                // The event's articleId is passed as postComment's editId. Tracking fires right
                // after the edit is launched, whatever its outcome, and is skipped for puzzle
                // comments.
                postComment(event.parentId, event.commentBody, event.parentIndex, event.articleId)
                if (commentsFromPuzzles) return
                trackingContext.track(TrackingEvent.COMMENT_EDIT, commentTrackingMetaData)
            }

            is CommentsEvent.ReloadComments -> reloadComments()
            is CommentsEvent.CommentGuidelineClicked -> showGuidelines()
            is CommentsEvent.SortComment -> {
                // Index 2 sorts by likes, newest-liked first; 1 sorts by creation time, oldest
                // first; any other value, 0 included, sorts newest first. The list is then
                // reloaded from the first page.
                when (event.index) {
                    2 -> {
                        sortField = SortField.LIKES
                        sortOrder = SortDirection.DESC
                    }
                    1 -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortDirection.ASC
                    }
                    else -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortDirection.DESC
                    }
                }
                reloadComments()
            }
            is CommentsEvent.CommentTermsConditionClicked -> {
                setEffect {
                    CommentNavigation2.RedirectToCommentTermsCondition(event.url)
                }
            }
            is CommentsEvent.ShowToast -> {
                Toast.makeText(application, event.message, Toast.LENGTH_LONG).show()
            }
            is CommentsEvent.ScrollToTop -> {
                setState {
                    copy(isCommentPostSuccessful = false)
                }
            }
            is CommentsEvent.RetryComments -> {
                // A non-empty cache triggers a full reload; otherwise non-empty local comments are
                // patched into the current list; when both are empty nothing happens.
                val localComments = repository.getLocalComments()
                if (repository.getCachedComments().isNotEmpty()) {
                    reloadComments()
                } else if (localComments.isNotEmpty()) {
                    applyCommentUpdates(localComments)
                }
            }
        }
    }

    fun isUserBlocked(userId: String): Boolean = authenticationRepository.isUserBlocked(userId)

    fun isCurrentUser(userId: String): Boolean = authenticationRepository.isCurrentUser(userId)

    fun dismiss() {
        setEffect { CommentNavigation2.None }
    }

    /**
     * With an article id, the user's comment status is fetched first, and LoadMyComments is raised
     * inside the callback even on error, so the list loads either way; the status is stored only
     * on a non-null response.
     */
    private fun loadArticleComments(articleId: String) {
        if (articleId.isEmpty())
            setEvent(CommentsEvent.LoadMyComments)
        else
            viewModelScope.launch {
                repository.fetchUserCommentsStatus(articleId) { response, error ->

                    response?.let {
                        setState {
                            copy(
                                userName = authenticationRepository.getUserName(),
                                userCommentsStatus = response
                            )
                        }
                    }

                    setEvent(CommentsEvent.LoadMyComments)
                }
            }
    }

    /**
     * On success the user name is refreshed, the screen closes and userId is handed to the
     * session, if one exists; on failure a Loading effect is emitted.
     */
    private fun login(
        activity: AppCompatActivity,
        userId: String? = null,
        isSignUp: Boolean = false
    ): Job {
        return viewModelScope.launch {
            val login = authenticationRepository.performLogin(activity, userId, isSignUp)
            if (login) {
                setState { copy(userName = authenticationRepository.getUserName()) }
                setEffect { CommentNavigation2.Closed }
                userSession?.let {
                    it.setReceiptEmail(userId)
                    it.linkAccount(userId)
                }
            } else {
                setEffect { CommentNavigation2.Loading }
            }
        }
    }

    /**
     * Runs only when the last page reports hasNextPage true; a null or false value stops here.
     */
    private fun loadNextPage() {
        viewModelScope.launch {
            if (loadedPage?.hasNextPage != true) return@launch
            setState { copy(nestedLoading = true) }
            // The previous page's end cursor tells the repository where to continue.
            val cursor = loadedPage?.endCursor ?: ""
            repository.fetchMyCommentsPage(
                limit = PAGE_SIZE,
                sortOrder = sortOrder,
                sortField = sortField,
                sortOption = sortOption,
                cursor = cursor
            ) { response, error ->
                response?.let {
                    loadedPage = response
                    // Appends to the list commentsFlow already holds, so the UI sees the new items
                    // without replacing the flow's value.
                    comments.addAll(response.comments.toMutableStateList())
                    setState {
                        copy(
                            isLoading = false,
                            userName = authenticationRepository.getUserName(),
                            myCommentList = commentsFlow,
                            nestedLoading = false
                        )
                    }
                } ?: let {
                    // A non-Exception error is wrapped with its text: an error of "timeout"
                    // becomes Exception("timeout"), and a null error becomes Exception("Unknown
                    // error").
                    firebaseCustomLog.logException(
                        "Error Fetching My Comment",
                        (error as? Exception) ?: Exception(error?.toString() ?: "Unknown error")
                    )
                    setState { copy(nestedLoading = false, errorMessage = error.toString()) }
                }
            }
        }
    }

    private fun reloadComments() {
        // Setting loading before launching makes the UI show it at once, before the coroutine
        // starts.
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            repository.fetchMyComments(
                limit = PAGE_SIZE,
                sortOrder = sortOrder,
                sortField = sortField,
                sortOption = sortOption
            ) { response, error ->
                response?.let {
                    loadedPage = response
                    // A fresh list replaces the old one, and the flow is pointed at it so later
                    // in-place appends reach the published list.
                    comments = response.comments.toMutableStateList()
                    commentsFlow.value = comments
                    setState {
                        copy(
                            isLoading = false,
                            myCommentList = commentsFlow
                        )
                    }
                } ?: let {
                    firebaseCustomLog.logException(
                        "Error Fetching My Comment",
                        (error as? Exception) ?: Exception(error?.toString() ?: "Unknown error")
                    )
                    setState { copy(isLoading = false, errorMessage = error.toString()) }
                }
            }
        }
    }

    /**
     * A user without a token gets an Idle effect and no request is sent.
     */
    private fun postComment(parentId: String, commentBody: String, parentIndex: Int, editId: String) {
        if (!isLoggedIn()) {
            setEffect { CommentNavigation2.Idle }
            return
        }
        viewModelScope.launch {
            repository.editComment(
                parentId,
                editId = editId,
                commentBody
            ) { response ->
                when (response) {
                    is Comment -> {
                        // parentIndex must be a valid position in comments, or this throws
                        // IndexOutOfBoundsException.
                        comments[parentIndex].body = response.body
                        commentsFlow.value = comments
                        setState {
                            copy(
                                myCommentList = commentsFlow,
                                isCommentPostSuccessful = true
                            )
                        }
                    }
                    else -> {
                        setState {
                            copy(
                                errorMessage = application.getString(
                                    R.string.edit_window_close_msg
                                )
                            )
                        }
                    // Routing the toast through setEvent lets handleEvent's ShowToast branch
                    // display it.
                    setEvent(
                            CommentsEvent.ShowToast(
                                application.getString(
                                    R.string.edit_window_close_msg
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every map entry is checked against every listed comment, so the work grows as entries times
     * comments. Each inner pass walks the list as it was when the pass began, because
     * applyUpdateToComment swaps comments for a fresh copy instead of mutating it.
     */
    private fun applyCommentUpdates(map: HashMap<String, Comment>) {
        for (entry in map) {
            for ((i, comment) in comments.withIndex()) {
                applyUpdateToComment(entry, comment, i)
            }
        }

        // The cache is cleared only after all entries are applied, then the final list is
        // published.
        repository.clearCache()
        commentsFlow.value = comments
    }

    /**
     * An entry can match in three independent ways: the comment itself, its myCommentParent, or
     * the first comment of its replyPage. Each match copies body and actionSummaries from the
     * entry and replaces position i in a fresh copy of the list.
     */
    private fun applyUpdateToComment(
        entry: Map.Entry<String, Comment>,
        comment: Comment,
        i: Int
    ) {
        if (entry.key == comment.id) {
            comments = comments.toMutableStateList().also {
                it[i] = comment.copy(body = entry.value.body, actionSummaries = entry.value.actionSummaries)
            }
        }
        if (entry.key == comment.myCommentParent?.id) {
            comments = comments.toMutableStateList().also {
                // Reading it[i] from the new copy keeps any change an earlier match already made
                // to this position.
                it[i] = it[i].copy(myCommentParent = comment.myCommentParent?.copy(body = entry.value.body, actionSummaries = entry.value.actionSummaries))
            }
        }
        // Only the first reply is compared. The rebuilt page holds just that reply, and its
        // hasNextPage and cursors come from the reply's own replyPage; if that is null they become
        // false and empty strings.
        if (comment.replyPage?.comments?.firstOrNull()?.id == entry.key) {
            comment.replyPage?.comments?.let {
                val commentPage = CommentsPage(
                    comments = listOf(it[0].copy(body = entry.value.body, actionSummaries = entry.value.actionSummaries)),
                    hasNextPage = it[0].replyPage?.hasNextPage ?: false,
                    startCursor = it[0].replyPage?.startCursor ?: "",
                    endCursor = it[0].replyPage?.endCursor ?: ""
                )
                comments = comments.toMutableStateList().also {
                    it[i] = it[i].copy(replyPage = commentPage)
                }
            }
        }
    }

    /**
     * A user counts as logged in when the stored token is non-empty.
     */
    private fun isLoggedIn() = authenticationRepository.getToken().isNotEmpty()

    /**
     * Storing the raw string first lets init restore it after recreation; restoreArgs then applies
     * it.
     */
    fun setInitialArgs(commentsArgs: String) {
        savedStateHandle["initialMyCommentArgsValue"] = commentsArgs
        restoreArgs()
    }

    private fun restoreArgs() {
        savedStateHandle.get<String>("initialMyCommentArgsValue")?.let {
            // The stored string is URI-decoded and parsed by Gson; if the key is absent the
            // previous arguments stay.
            val jsonArgs = Uri.decode(it)
            val args = Gson().fromJson(jsonArgs, CommentsArgs::class.java)
            argsFlow.value = args
        }

        // sortedBy 2 maps to likes descending, the same as SortComment index 2; other values leave
        // the current sort unchanged.
        if (argsState.value.articleTrackingMetaData?.sortedBy == 2) { // If comment is sort based on like
            sortField = SortField.LIKES
            sortOrder = SortDirection.DESC
        }
        coralV9Enabled = argsState.value.coralUpgradeConfigData?.isCoralV9Enabled ?: false

        // The V9 flag selects the Retrofit client, otherwise Apollo; each call builds a new
        // repository, so calling setInitialArgs again swaps it.
        val clientType = if (coralV9Enabled)
            CommentServiceFactory.ClientType.RETROFIT
        else
            CommentServiceFactory.ClientType.APOLLO

        repository = repositoryFactory.create(clientType)
        commentsFromPuzzles = argsState.value.articleTrackingMetaData?.isCommentsFromPuzzles ?: false
    }

    /**
     * Fixed metadata for the settings "my comments" page. It is stored even for puzzle comments,
     * so later edit tracking has metadata, but the page view is sent only when comments are not
     * from puzzles.
     */
    fun trackMyActivityPageView() {
        commentTrackingMetaData = CommentTrackingMetaData(
            null,
            null,
            null,
            null,
            null,
            null,
            "settings/my comments",
            "index",
            false,
            false,
            false,
            false,
            null,
            null,
            "",
            "settings",
            true,
            false
        )
        if (commentsFromPuzzles) return
        trackingContext.track(
            TrackingEvent.MY_ACTIVITY_PAGE_VIEWED,
            commentTrackingMetaData
        )
    }

    /**
     * The caller's metadata is stored unchanged, while the page view event is sent with from set
     * to "myactivity".
     */
    fun setCommentTrackingMetaData(commentTrackingData: CommentTrackingMetaData) {
        commentTrackingMetaData = commentTrackingData
        if (commentsFromPuzzles) return
        trackingContext.track(
            TrackingEvent.MY_ACTIVITY_PAGE_VIEWED,
            commentTrackingMetaData.copy(
                from = "myactivity"
            )
        )
    }

    /**
     * Uses the same guideline resource as the default arguments, not the value in argsState.
     */
    private fun showGuidelines() {
        setEffect {
            CommentNavigation2.RedirectToCommentGuideLines(
                application.getString(R.string.guideline_url)
            )
        }
    }
}
