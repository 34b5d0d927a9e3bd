/*
 * Backs a comment screen. It turns each CommentEvent into a call on a CommentLoader, then reports
 * results as UIState updates through setState and as one-off CommentEffects through setEffect.
 * Tracking events are sent unless the comments come from puzzles. The top-level comments live in
 * one SnapshotStateList, and commentListState exposes that same list. Likes, unlikes, flags, edits
 * and replies walk the nested reply tree by id, change the matching Comment in place and write it
 * back to the repository cache. setArticleArgs must run before any event that reaches the
 * repository, and before setTrackingMetaData, because it creates the repository and sets
 * isPuzzles.
 */
package app.comments5

import android.app.Application
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import app.comments.report.mapReportReason
import app.comments2.AuthenticationRepository as AuthRepository
import app.comments2.ReceiptService2
import app.comments2.TrackingContext
import app.comments2.TrackingEvent
import app.comments3.CommentLoader
import app.comments3.CommentRepository
import app.comments3.CommentServiceFactory
import app.comments3.CommentServiceFactory.ClientType
import app.comments3.CommentsRepository
import app.comments4.CommentSortOrder
import app.lannenia.PostFlagMutation.Flag as FlagPayload
import app.graphql.types.ContentScope
import app.graphql.types.ReportReason
import app.graphql.types.SortDirection
import app.graphql.types.SortField
import com.sylavel.comments.R
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.LikeAction
import com.sylavel.coraltalk.model.User
import comments.design.CommentColors
import comments.ui2.CommentEffect
import comments.ui2.CommentEvent
import comments.ui2.UIState
import app.render.RenderPreferenceManager
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

/**
 * Holds the list, sort and login state for one comment screen. The design tokens are handed back
 * unchanged by getCommentDesignTokens. receiptService may be null and is used only after a
 * successful login.
 */
class CommentsViewModel2(
    private val commentPriroVan: CommentColors,
    private val authenticationRepository: AuthRepository,
    private val application: Application,
    private val receiptService: ReceiptService2?,
    private val renderPreferenceManager: RenderPreferenceManager,
    private val trackingContext: TrackingContext,
    private val repositoryFactory: CommentServiceFactory,
) : BaseViewModel<Event2, UIState, CommentEffect>() {

  override fun createInitialState(): UIState {
    // Returns a UIState built entirely from its default values.
    return UIState()
  }

  /**
   * Holds the last page returned by a full load or a load-more call. Its hasNextPage and endCursor
   * drive paging, and while it is null, fetchMoreArticleComments does nothing.
   */
  private var commentsPage: CommentsPage? = null
  /**
   * Holds only the top-level comments; replies sit inside each comment's replyPage. A full load
   * replaces this list, a new post is inserted at index 0 and paging appends to it.
   */
  private var comments: SnapshotStateList<Comment> = mutableStateListOf()
  /**
   * Holds the same list object as comments. Because of that, add and addAll show up here without a
   * reassignment, but each time comments is replaced the value must be set again.
   */
  private var commentListState = MutableStateFlow<List<Comment>>(comments)

  /**
   * Set by SortComment and passed as level to both fetch calls, while sortDirection is passed as
   * parent.
   */
  private var sortField = SortField.CREATED_AT
  var sortDirection = SortDirection.DESC
    private set

  /**
   * Starts with empty terms and guidelines. setArticleArgs changes fields on this value in place
   * instead of assigning a new one.
   */
  private var mutableArgs = MutableStateFlow(CommentsArgs(termsAndConditionUrl = "", guidelines = ""))
  private val args = mutableArgs.asStateFlow()

  /**
   * Mirrors the flag given to the last setArticleArgs call, and picks which flagging path
   * FlagComment takes.
   */
  var isRetrofit: Boolean = false
    private set

  /**
   * Assigned only in setArticleArgs, so any event that reaches the repository before that call
   * throws. Later code casts it to CommentRepository or CommentsRepository, depending on which
   * client was chosen.
   */
  private lateinit var repository: CommentLoader
  private var commentSortOrder = CommentSortOrder.CREATED_AT_DESC

  /**
   * Collects eagerly in the view model scope and reports 1f until the preference manager emits a
   * value.
   */
  val renderFlow = renderPreferenceManager.renderScaleFlow().stateIn(viewModelScope, SharingStarted.Eagerly, 1f)

  /**
   * Stays null until setTrackingMetaData runs, and is passed as is to every tracking call in
   * onEvent.
   */
  private var trackingMetaData: CommentTrackingMetaData? = null
  /**
   * When true, setTrackingMetaData and onEvent skip all of their tracking calls.
   */
  private var isPuzzles = false


  /**
   * Must run before any repository-backed event. It fills the args, picks the client and decides
   * whether tracking is suppressed.
   */
  fun setArticleArgs(
      termsAndConditionUrl: String?,
      guidelines: String?,
      isRetrofit: Boolean,
  ) {
    // run works on the current CommentsArgs object, so args.value sees the new strings right away.
    // A null input becomes an empty string.
    mutableArgs.value.run {
      this.termsAndConditionUrl = termsAndConditionUrl.orEmpty()
      this.guidelines = guidelines.orEmpty()

      this.coralUpgradeConfigData = CoralUpgradeData(
        isCoralV9Enabled = isRetrofit
      )
    }

    this.isRetrofit = isRetrofit

    // For example, true gives RETROFIT, and FlagComment then goes to flagComment with a
    // CommentRepository cast. false gives APOLLO, which leads to reportLanneNia or reportContent
    // with a CommentsRepository cast.
    val clientType = if (isRetrofit) ClientType.RETROFIT else ClientType.APOLLO
    repository = repositoryFactory.create(clientType)

    // Reads the puzzles flag from articleTrackingMetaData on the args, not from trackingMetaData,
    // and falls back to false when that metadata is absent.
    isPuzzles = args.value.articleTrackingMetaData?.isCommentsFromPuzzles ?: false
  }

  /**
   * Call this after setArticleArgs so that isPuzzles is already current.
   */
  fun setTrackingMetaData(
      articleId: String,
      articleTitle: String,
      articleUrl: String,
      contentType: String,
      route: String,
  ) {
    // Only the five parameters vary; every other constructor argument is a fixed literal.
    val data = CommentTrackingMetaData(
        null, null, articleId, null, articleTitle, null, route, contentType,
        false, false, false, false, articleUrl, null, "", "", false, false,
    )
    // Stored before the puzzles check, so the value is kept even when the view event is skipped.
    trackingMetaData = data
    if (isPuzzles) return

    trackingContext.track(TrackingEvent.COMMENT_VIEW_DISCUSSION, data)
  }

  fun getCommentDesignTokens(): CommentColors {
    return commentPriroVan
  }

  fun isCurrentUser(userId: String): Boolean {
    return authenticationRepository.isCurrentUser(userId)
  }

  override fun handleEvent(event: Event2) {
    // Any Event2 that is not a CommentEvent makes this cast throw.
    onEvent(event as CommentEvent)
  }

  fun onEvent(event: CommentEvent) {
    // Each branch starts its action first and then tracks it. Tracking does not wait for the
    // result and is also sent when the action stops early because the user is not signed in.
    when (event) {
      is CommentEvent.LoadMyComments -> loadReplies(event.commentId)
      is CommentEvent.ReplyComment -> {
        submitComment(event.parentId, event.commentBody, event.parentIndex, event.articleId, event.parentRevisionID)
        if (isPuzzles) return

        // Media-commenting screens report a different event for the same action.
        if (trackingMetaData?.isMediaCommenting == true) {
          trackingContext.track(TrackingEvent.MEDIA_COMMENTING_REPLY, trackingMetaData)
        } else {
          trackingContext.track(TrackingEvent.COMMENT_REPLY, trackingMetaData)
        }
      }
      is CommentEvent.EditComment -> {
        editComment(event.parentId, event.commentBody, event.parentIndex, event.articleId)
        if (isPuzzles) return

        trackingContext.track(TrackingEvent.COMMENT_EDIT, trackingMetaData)
      }
      is CommentEvent.PostComment -> {
        // A parentIndex of -1 tells submitComment to add a top-level comment rather than a reply.
        submitComment(commentBody = event.commentBody, parentIndex = -1, articleId = event.articleId)
        if (isPuzzles) return

        if (trackingMetaData?.isMediaCommenting == true) {
          trackingContext.track(TrackingEvent.MEDIA_COMMENTING, trackingMetaData)
        } else {
          trackingContext.track(TrackingEvent.COMMENT_SUBMIT, trackingMetaData)
        }
      }
      is CommentEvent.LoginButtonClicked -> {
        // If the weak reference has been cleared nothing happens. The cast throws if the activity
        // is not an AppCompatActivity.
        event.weakActivity.get()?.let { myActivity ->
          login(myActivity as AppCompatActivity)
        }
      }
      is CommentEvent.SignUpButtonClicked -> {
        // Sign-up reuses login with openLoginPage set to true.
        event.weakActivity.get()?.let { myActivity ->
          login(myActivity as AppCompatActivity, openLoginPage = true)
        }
      }
      is CommentEvent.LikeClicked -> {
        likeComment(event.comment)

        if (isPuzzles) return

        if (trackingMetaData?.isMediaCommenting == true) {
          trackingContext.track(TrackingEvent.MEDIA_COMMENTING_LIKES, trackingMetaData)
        } else {
          trackingContext.track(TrackingEvent.COMMENT_LIKE, trackingMetaData)
        }
      }
      is CommentEvent.UnLikeClicked -> {
        unlikeComment(event.commentID, event.likeID, event.commentRevisionId)
        if (isPuzzles) return

        trackingContext.track(TrackingEvent.MEDIA_COMMENTING_UNLIKES, trackingMetaData)
      }
      is CommentEvent.CommentGuideLineClicked -> showGuidelines()
      is CommentEvent.CommentTermsConditionClicked -> setEffect { CommentEffect.ShowTerms(args.value.termsAndConditionUrl) }
      is CommentEvent.ShowToast -> Toast.makeText(application, event.message, Toast.LENGTH_LONG)
          .show()
      is CommentEvent.NoPayloadEvent -> setState { copy(moveToTop = false) }
      is CommentEvent.LoadViewAllComments -> fetchArticleComments(event.articleId)
      is CommentEvent.LoadMoreViewAllComments -> fetchMoreArticleComments(event.articleId ?: "")
      is CommentEvent.FlagComment -> if (!isRetrofit) {
        // On the Apollo client, COMMENT_DO_NOT_AGREE posts the message through reportLanneNia and
        // every other reason goes to reportContent. On Retrofit, flagComment receives the revision
        // id, or an empty string when it is null.
        if (event.flagReason == FlagReason.COMMENT_DO_NOT_AGREE) {
          reportLanneNia(event.commentID, event.message)
        } else {
          reportContent(
            event.commentID,
            event.userID,
            event.message,
            event.flagReason,
            event.selectedFlagActionItemType
          )
        }
      } else flagComment(event.commentID, event.commentRevisionID ?: "", event.flagReason, event.message)
      is CommentEvent.SortComment -> {
        // For example, index 1 gives oldest first (CREATED_AT ASC), 2 gives most liked (LIKES
        // DESC), and any other index gives newest first (CREATED_AT DESC).
        when (event.index) {
          1 -> {
            sortField = SortField.CREATED_AT
            sortDirection = SortDirection.ASC
          }
          2 -> {
            sortField = SortField.LIKES
            sortDirection = SortDirection.DESC
          }
          else -> {
            sortField = SortField.CREATED_AT
            sortDirection = SortDirection.DESC
          }
        }
        // Reloads from the first page in the new order and replaces the list.
        fetchArticleComments(event.articleId)
      }
      else -> {}
    }
  }

  fun dismissCommentEditor() {
    // Emits GuidelinesEffectDismissed.
    setEffect { CommentEffect.GuidelinesEffectDismissed }
  }

  private fun showGuidelines() {
    setEffect { CommentEffect.ShowGuidelines(args.value.guidelines) }
  }

  /**
   * Clears the repository cache first, then loads the comments for one id into the main list.
   * commentsPage is left as it was, so load-more still continues from the last article page. A
   * null id yields the generic error string.
   */
  private fun loadReplies(commentId: String?) {
    viewModelScope.launch {
      repository.clearCache()
      if (commentId != null) {
        setState { copy(isLoading = true) }
        repository.fetchCommentById(commentId) { commentsPage, throwable ->
          if (commentsPage != null) {
            // Replaces the list object, so the flow has to be pointed at the new list as well.
            comments = commentsPage.comments.toMutableStateList()
            commentListState.value = comments
            setState {
              copy(
                userName = authenticationRepository.getUserName(),
                isLoading = false,
                commentList = commentListState
              )
            }
          } else {
            setState {
              copy(
                isLoading = false,
                errorMessage = throwable.toString()
              )
            }
          }
        }
      } else {
        setState {
          copy(
            isLoading = false,
            errorMessage = application.getString(R.string.something_went_wrong)
          )
        }

      }
    }
  }

  /**
   * Loads the first 10 comments using the current sort settings and keeps the returned page for
   * paging. isListReloaded marks that the list was replaced, not extended. A null id sets a fixed
   * error message.
   */
  private fun fetchArticleComments(articleId: String?) {
    viewModelScope.launch {
      if (articleId != null) {
        setState { copy(isLoading = true) }

        repository.fetchCommentsPage(
            storyId = articleId,
            count = 10,
            parent = sortDirection,
            level = sortField,
            sortOrder = this@CommentsViewModel2.commentSortOrder,
        ) { commentsPage, throwable ->
          if (commentsPage != null) {
            this@CommentsViewModel2.commentsPage = commentsPage
            comments = commentsPage.comments.toMutableStateList()
            commentListState.value = comments
            setState {
              copy(
                userName = authenticationRepository.getUserName(),
                isLoading = false,
                commentList = commentListState,
                isListReloaded = true
              )
            }
          } else {
            setState {
              copy(
                isLoading = false,
                errorMessage = throwable.toString()
              )
            }
          }
        }

      } else {
        setState {
          copy(
            isLoading = false,
            errorMessage = "ArticleId is null"
          )
        }
      }
    }
  }

  /**
   * Retrofit path. The parameter named userId receives the revision id from onEvent.
   * mapReportReason turns the FlagReason into the repository's reason. An Exception in the
   * callback means ReportFailed, and any other result means ReportSuccess.
   */
  private fun flagComment(commentID: String, userId: String, reason: FlagReason, flagMessage: String) {

    viewModelScope.launch {
      setState { copy(isLoading = true) }

      (repository as CommentRepository).flagComment(commentID, userId, flagMessage, mapReportReason(reason)) { it2 ->
        if (it2 is Exception) {
          setEffect { CommentEffect.ReportFailed }
        } else {
          setEffect { CommentEffect.ReportSuccess }
        }
      }

      // Cleared once flagComment returns, whatever the callback later reports.
      setState { copy(isLoading = false) }
    }
  }

  /**
   * Apollo path for COMMENT_DO_NOT_AGREE. It sends the message through postComment under the
   * COMMENTS scope. Unlike flagComment, it runs without launching a coroutine.
   */
  private fun reportLanneNia(commentID: String, message: String) {
    setState { copy(isLoading = true) }

    (repository as CommentsRepository).postComment(commentID, message, ContentScope.COMMENTS) {
      if (it is Exception) {
        setEffect { CommentEffect.ReportFailed }
      } else {
        setEffect { CommentEffect.ReportSuccess }
      }
    }

    setState {
      copy(isLoading = false)
    }
  }


  /**
   * Apollo path for the other flag reasons. It reports either a user or a comment, and on a
   * FlagPayload result it records the flag on the matching loaded comment.
   */
  private fun reportContent(
      contentId: String,
      userID: String,
      message: String,
      flagReason: FlagReason,
      selectedFlagActionItemType: FlagActionItemType,
  ) {
    // isComment is true when the selected action is REPORT_USER_NAME. In that case the user id is
    // reported under USERS, and otherwise the comment id under COMMENTS.
    val isComment = selectedFlagActionItemType == FlagActionItemType.REPORT_USER_NAME
    val id = if (isComment) userID else contentId
    val entityType = if (isComment) ContentScope.USERS else ContentScope.COMMENTS

    setState { copy(isLoading = true) }

    (repository as CommentsRepository).reportComment(
        id,
        message,
        ReportReason.entries.firstOrNull { it.name == flagReason.name } ?: ReportReason.UNKNOWN__,
        entityType
    ) {
      // Results that are neither a FlagPayload nor an Exception set no effect.
      when (it) {
        is FlagPayload -> {
          // Always searches by contentId, even when a user was reported.
          comments.forEach { comment ->
            applyFlag(contentId, it, comment)
          }
          setState { copy(commentList = commentListState) }
          setEffect { CommentEffect.ReportSuccess }
        }
        is Exception -> {
          setEffect { CommentEffect.ReportFailed }
        }
      }
    }

    setState { copy(isLoading = false) }
  }

  /**
   * Searches depth first for the comment whose id equals contentId. Once found, it stops
   * descending into that comment's replies. It works on copied summaries, then writes the list
   * back and stores the comment.
   */
  private fun applyFlag(contentId: String, it: FlagPayload, comment: Comment) {
    if (comment.id == contentId) {
      val summaries = comment.actionSummaries?.map { it?.copy() }?.toMutableList() ?: mutableListOf()

      // Check if this comment already has a flag action summary
      val flagActionSummary = summaries.firstOrNull { it?.typename == "FlagActionSummary" }
      // With no flag summary, it adds one with count 1, but only when the payload carries a user.
      // With an existing summary, only currentUser changes and the count stays the same.
      if (flagActionSummary == null) {
        // Create a new FLAG action summary with count 1
        it.user?.let { flaggedUser ->
          summaries.add(
            ActionSummary(
              typename = "FlagActionSummary",
              count = 1,
              currentUser = CurrentUser(User("", flaggedUser.username, flaggedUser.displayName), it.id)
            )
          )
        }
      } else {
        // Update the flagging user on the existing summary
        it.user?.let { flaggedUser ->
          flagActionSummary.apply {
            currentUser = CurrentUser(User("", flaggedUser.username, flaggedUser.displayName), it.id)
          }
        }
      }

      comment.actionSummaries = summaries

      repository.storeComment(comment)
    } else {
      comment.replyPage?.comments?.forEach { innerComment ->
        applyFlag(contentId, it, innerComment)
      }
    }
  }

  /**
   * Sends unsigned users to sign-in. Otherwise it likes on the server, and on a LikeAction it
   * searches every top-level comment tree for the liked id. Any other result emits LikeFailed.
   */
  private fun likeComment(comment: Comment) {

    // Check if the user is signed in
    if (!isSignedIn()) {
      setEffect { CommentEffect.SignIn }
      return
    }
    // Coroutine Scope for the asynchronous work
    viewModelScope.launch {
      repository.likeComment(comment.id, comment.commentRevisionId) {
        when (it) {
          is LikeAction -> comments.forEach { root -> applyLike(root, comment) }

          else -> setEffect { CommentEffect.LikeFailed }
        }
      }
    }
  }

  /**
   * Same depth-first search as applyFlag, matched on the liked comment's id. currentUser is built
   * from that comment's own user and id.
   */
  private fun applyLike(root: Comment, comment: Comment) {
    if (root.id == comment.id) {
      val summaries = root.actionSummaries
        ?.map { it?.copy() }
        ?.toMutableList()
        ?: mutableListOf()

      // Check if the current user has liked this comment before
      val likeActionSummary = summaries.firstOrNull {
        it?.typename == "LikeActionSummary"
      }

      // For example, with no like summary a new one starts at count 1, and with an existing count
      // of 3 the count becomes 4.
      if (likeActionSummary == null) {
        // The current user has not liked this comment yet
        // Create a new LIKE action summary with count 1
        summaries.add(
          ActionSummary(
            typename = "LikeActionSummary",
            count = 1,
            currentUser = CurrentUser(
              comment.user,
              comment.id
            )
          )
        )
      } else {
        // The current user has already liked this comment
        // Increment the like count
        likeActionSummary.apply {
          count += 1
          currentUser = CurrentUser(
            comment.user,
            comment.id
          )
        }
      }

      root.actionSummaries = summaries

      repository.storeComment(root)
    } else {
      root.replyPage?.comments?.forEach { innerComment ->
        applyLike(innerComment, comment)
      }
    }

    // Runs for every visited comment, matched or not, so one like causes a state update for each
    // node it visits.
    commentListState.value = comments
    setState { copy(commentList = commentListState) }
  }

  /**
   * Removes the reaction by likeId and revision id, and uses commentId only to find the comment to
   * update locally.
   */
  private fun unlikeComment(commentId: String, likeId: String, commentRevisionId: String) {
    //Check if the user is signed in
    if (!isSignedIn()) {
      setEffect { CommentEffect.SignIn }
      return
    }
    //Coroutine Scope for the asynchronous work
    viewModelScope.launch {
      repository.removeCommentReaction(likeId, commentRevisionId) {
        if (it is Exception) {
          setEffect { CommentEffect.UnlikeFailed }
        } else {
          // Like applyLike, this searches every loaded top-level comment and its replies.
          comments.forEach { root -> removeLike(root, commentId) }
        }
      }
    }
  }

  /**
   * Decrements the like count and clears currentUser on the matching comment. For example, a count
   * of 1 becomes 0. A comment without a like summary is stored unchanged, and no summary is added.
   */
  private fun removeLike(root: Comment, commentId: String) {
    if (root.id == commentId) {
      val summaries = root.actionSummaries
        ?.map { it?.copy() }
        ?: emptyList()

      // Check if the current user has liked this comment before
      val likeActionSummary = summaries.firstOrNull {
        it?.typename == "LikeActionSummary"
      }

      if (likeActionSummary != null) {
        // The current user has already liked this comment
        // Decrease the like count
        likeActionSummary.apply {
          count -= 1
          currentUser = null
        }
      }

      root.actionSummaries = summaries

      repository.storeComment(root)
    } else {
      root.replyPage?.comments?.forEach { innerComment ->
        removeLike(innerComment, commentId)
      }
    }

    // Like applyLike, this pushes state once for every visited comment.
    commentListState.value = comments
    setState { copy(commentList = commentListState) }
  }

  /**
   * commentRevisionId is passed as commentId and articleId as editId. A returned Comment is
   * applied locally. Any other result both records the edit-window message in state and raises a
   * ShowToast event with the same text.
   */
  private fun editComment(
      commentRevisionId: String,
      commentBody: String,
      parentIndex: Int,
      articleId: String,
  ) {
    if (!isSignedIn()) {
      setEffect { CommentEffect.SignIn }
      return
    }

    viewModelScope.launch {
      repository.editComment(
          commentId = commentRevisionId,
          editId = articleId,
          body = commentBody,
      ) {
        if (it is Comment) {
          editCommentAt(it, parentIndex, commentRevisionId)
        } else {
          setState { copy(errorMessage = application.getString(R.string.edit_window_close_msg)) }
          setEvent(CommentEvent.ShowToast(application.getString(R.string.edit_window_close_msg)))
        }
      }
    }
  }

  /**
   * parentRevisionID is passed as rootId. A returned Comment becomes a new top-level entry when
   * parentIndex is -1, and otherwise a reply under parentId. Any other result sets the failed-post
   * message.
   */
  private fun submitComment(
      parentId: String? = null,
      commentBody: String,
      parentIndex: Int,
      articleId: String,
      parentRevisionID: String? = null,
  ) {
    // Check if the user is signed in
    if (!isSignedIn()) {
      setEffect { CommentEffect.SignIn }
      return
    }

    // Coroutine Scope for the asynchronous work
    viewModelScope.launch {

      repository.createComment(
          storyId = articleId,
          rootId = parentRevisionID,
          parentId = parentId,
          body = commentBody,
      ) {
        if (it is Comment) {
          if (parentIndex == -1) {
            //Parent Comment
            comments.add(0, it)
            // Inserting into the shared list updates commentListState without reassigning it, and
            // moveToTop asks the UI to scroll up.
            setState { copy(commentList = commentListState, moveToTop = true) }
          } else {
            //Reply to Parent Comment
            replyToCommentAt(parentId, it, parentIndex)
          }
        } else {
          setState { copy(errorMessage = application.getString(R.string.failed_post_comment)) }
        }
      }
    }
  }

  private fun editCommentAt(comment: Comment, parentIndex: Int, commentRevisionId: String) {
    // parentIndex must be a valid index into the current top-level list, or this throws. Only that
    // comment's subtree is searched.
    applyEdit(comments[parentIndex], comment, commentRevisionId, parentIndex)
  }

  /**
   * Copies just the new body onto the matching comment, stores it and sets moveToTop.
   */
  private fun applyEdit(root: Comment, comment: Comment, commentRevisionId: String, parentIndex: Int) {
    if (root.id == commentRevisionId) {
      root.body = comment.body
      repository.storeComment(root)
      setState { copy(moveToTop = true) }
    } else {
      root.replyPage?.comments?.forEach { innerComment ->
        applyEdit(innerComment, comment, commentRevisionId, parentIndex)
      }
    }
  }

  private fun replyToCommentAt(parentCommentId: String?, reply: Comment, parentIndex: Int) {
    // Has the same index precondition as editCommentAt.
    applyReply(comments[parentIndex], parentCommentId, reply)
  }

  /**
   * Finds the parent by id and rebuilds its reply page with the new reply first. For example,
   * replies [a, b] become [reply, a, b]. The page keeps its hasNextPage and cursors, which default
   * to false and empty strings when there was no page.
   */
  private fun applyReply(root: Comment, parentCommentId: String?, reply: Comment) {
    if (root.id == parentCommentId) {
      val replyPageToUpdate = root.replyPage

      val replies = root.replyPage?.comments?.toMutableList() ?: mutableListOf()

      replies.add(0, reply)
      val repliesToUpdate = replies.toImmutableList()
      val hasNextPage = replyPageToUpdate?.hasNextPage ?: false
      val startCursor = replyPageToUpdate?.startCursor ?: ""
      val endCursor = replyPageToUpdate?.endCursor ?: ""
      root.replyPage = CommentsPage(
          hasNextPage = hasNextPage,
          startCursor = startCursor,
          endCursor = endCursor,
          comments = repliesToUpdate,
      )

      // Updates the parent's cache entry directly in the map the repository returns.
      repository.getCachedComments()[root.id] = root
      setState { copy(commentList = commentListState, moveToTop = true) }
    } else {
      root.replyPage?.comments?.forEach { innerComment ->
        applyReply(innerComment, parentCommentId, reply)
      }
    }
  }

  /**
   * Does nothing when no page has been loaded or the last page has no next page. A null endCursor
   * is sent as an empty string. Results are appended, and a null page changes nothing.
   */
  private fun fetchMoreArticleComments(articleId: String) {
    viewModelScope.launch {
      val cursor = commentsPage?.let {
        if (!it.hasNextPage)
          return@launch
        it.endCursor ?: ""
      }

      // Handle cursor
      if (cursor != null) {

        repository.fetchStoryComments(
            storyId = articleId,
            assetUrl = "",
            count = 10,
            cursor = cursor,
            parent = sortDirection,
            level = sortField,
            sortOrder = this@CommentsViewModel2.commentSortOrder,
        ) { commentsPage, throwable ->
          if(commentsPage != null) {
            this@CommentsViewModel2.commentsPage = commentsPage
            // Appends to the shared list, so commentListState already holds the new items.
            comments.addAll(commentsPage.comments.toMutableStateList())
            setState { copy(userName = authenticationRepository.getUserName(), isLoading = false, commentList = commentListState) }
          }
        }
      }
    }
  }

  /**
   * The onEvent callers pass no article id, so the receipt calls get null.
   */
  private fun login(
      myActivity: AppCompatActivity,
      articleIdToTrack: String? = null,
      openLoginPage: Boolean = false,
  ): Job {
    return viewModelScope.launch {
      val result =
        authenticationRepository.performLogin(
            articleId = articleIdToTrack,
            openLoginPage = openLoginPage,
            activity = myActivity,
        )

      if (result) {
        setState { copy(userName = authenticationRepository.getUserName()) }
        setEffect { CommentEffect.LoginSuccess }
        receiptService?.let {
          it.setReceiptEmail(articleIdToTrack)
          it.linkAccount(articleIdToTrack)
        }
      } else {
        setEffect { CommentEffect.LoginFailed }
      }
    }
  }

  private fun isSignedIn(): Boolean {
    // Treats any non-empty token as signed in.
    return authenticationRepository.getToken().isNotEmpty()
  }
}
