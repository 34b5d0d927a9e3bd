/*
 * Shows one article's comment thread in a RecyclerView and lets a signed-in user post, reply,
 * edit, like, unlike and flag comments. onCreate reads the article id, endpoint and closed flag
 * from the launching intent, then either reauthenticates first or goes straight to setupComments,
 * which stores the token, builds the CommentRepository over the lazy api client, wires the adapter
 * callbacks and loads the first page. Paging state lives in pageInfo, and most action callbacks
 * find their comment in mAdapter.items by id, change it in place and then notify the adapter on
 * the main thread. ReAuthInterceptor puts the bearer token on each request and retries once after
 * refreshing credentials. EventBus carries login requests, auth results and errors, and
 * savedComments is handed to the next instance across configuration changes.
 */
package com.sylavel.handset

import account.AuthApi
import accountevent.AuthEvent
import accountevent.LoginRequired
import accountmodel.UserDetails
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.auth0.android.Auth0Exception
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsEvents
import com.sylavel.heraldsun.R
import coralgraphql.CreateFlagMutation
import coralgraphql.DisagreeMutation
import coralmodel.ActionSummary
import coralmodel.ActionTarget
import coralmodel.ActionType
import coralmodel.Comment
import coralmodel.CommentsPage
import coralmodel.LikeResult
import coralmodel.User
import coralnetwork.CommentsApi
import coralrepository.CommentRepository
import coraltype.FlagReason
import coraltype.FlagTarget
import coraltype.SortField
import coraltype.SortOrder
import coralui.CommentsAdapter
import coralui.RepliesMeta
import coralui.commentDateFormat
import display.DpHelper
import java.io.IOException
import kotlinx.coroutines.runBlocking
import listing.DataScrollListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reporting.ErrorReporter
import tracking.AnalyticsConstants.ActionValue

/**
 * Handset implementation of coral commenting (based on Coral Talk)
 */
class CoralCommentsActivity : BaseActivity() {

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so an ErrorEvent posted from any thread
     * can show the toast directly. It is only delivered between the register call in onCreate and
     * the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onError(errorEvent: ErrorEvent) {
        Toast.makeText(this, R.string.error_msg_unexpected, Toast.LENGTH_LONG).show()
    }

    /**
     * Carries no data and only serves as the signal that triggers onError.
     */
    class ErrorEvent

    /**
     * Bound to the main looper, so the adapter notifications posted through it run on the UI
     * thread even when a repository callback arrives on another thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var mAdapter: CommentsAdapter
    /**
     * Used both as the limit of the first-page request in loadComments and as the limit of each
     * load-more request.
     */
    private val pageSize: Int = 10
    /**
     * Holds the most recent page response, whose hasNextPage and endCursor drive the next
     * load-more request. It stays null until loadComments succeeds, and while it is null
     * onLoadMore requests nothing.
     */
    private var pageInfo: CommentsPage? = null
    /**
     * Read by the ReAuthInterceptor that is created for each request. It is assigned in
     * setupComments and replaced in onEvent after a successful auth event.
     */
    private var authToken: String? = null
    private lateinit var commentRepository: CommentRepository
    private lateinit var mEndpoint: String
    private lateinit var articleId: String
    private lateinit var scrollListener: DataScrollListener

    private lateinit var authAPI: AuthApi
    /**
     * Holds the raw comments of the last successful first-page load, or the list restored from the
     * previous instance. onRetainCustomNonConfigurationInstance hands it to the next activity
     * instance.
     */
    private var savedComments: List<Any>? = null
    /**
     * Built once on first access. Each request reads the current authToken, so later changes to
     * authToken reach this client (setupComments assigns it before creating the repository).
     */
    private val api by lazy {
        // Level NONE means this interceptor stays in the chain but logs nothing.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        // The lambda builds a new ReAuthInterceptor for every request, so each call reads the
        // current value of authToken.
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(Interceptor { chain -> ReAuthInterceptor(this@CoralCommentsActivity, authToken).intercept(chain) })
            .build()

        // Relies on mEndpoint being set, which onCreate does before setupComments can first touch
        // api.
        CommentsApi(mEndpoint).build(client)
    }

    private var editTimer: CountDownTimer? = null
    private var commentsClosed = false

    /**
     * Reads the extras before setupComments runs because that method and the lazy api depend on
     * articleId and mEndpoint. It registers with EventBus before any request so that auth and
     * error events can reach this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments_graphql)
        findViewById<TextView>(R.id.commentsGuidelinesTxt).movementMethod = LinkMovementMethod.getInstance()

        // The progress bar stays visible until loadComments finishes or a retained list is shown.
        findViewById<ProgressBar>(R.id.progressBar).setVisible(true)
        EventBus.getDefault().post(AnalyticsEvents("commenting.show"))
        // Registers for onError and onEvent. The matching unregister call is in onDestroy.
        EventBus.getDefault().register(this)
        authAPI = AuthApi.getInstance(this)
        // A missing extra becomes an empty string, and that value is then used as the article id
        // and as the endpoint passed to CommentsApi.
        articleId = intent.getStringExtra("asset_id") ?: ""
        mEndpoint = intent.getStringExtra("comments_endpoint") ?: ""
        // Comments count as open unless the intent explicitly passes true.
        commentsClosed = intent.getBooleanExtra("comment_closed", false)

        // setup the toolbar
        setSupportActionBar(findViewById(R.id.comments_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        findViewById<Toolbar>(R.id.comments_toolbar).setNavigationOnClickListener { onBackClicked(it) }

        // The button starts disabled. The text watcher below enables it once the field holds at
        // least one character and disables it again when the field is cleared.
        findViewById<ImageView>(R.id.submitButton).isEnabled = false
        // closed comments check
        if (commentsClosed) {
            // Only the input area is hidden. The adapter also receives commentsClosed in
            // setupComments.
            findViewById<LinearLayout>(R.id.postCommentLayout).setVisible(false)
        }
        findViewById<EditText>(R.id.editComment).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, so the button stays disabled.
                findViewById<ImageView>(R.id.submitButton).isEnabled = (s?.length ?: 0) > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }
        })
        findViewById<ImageView>(R.id.submitButton).setOnClickListener { onSubmitClicked(it) }

        // check to see if the user has an auth token but needs to re-authenticate
        if (authAPI.isLoggedIn() && authAPI.needsReauthentication()) {
            // reauthenticate calls setupComments from its callback, so setupComments runs exactly
            // once on either branch.
            reauthenticate()
        } else {
            setupComments()
        }
    }

    /**
     * Initialises the lateinit fields commentRepository, mAdapter and scrollListener. Any method
     * that touches them before this has run throws UninitializedPropertyAccessException.
     */
    private fun setupComments() {
        // store the auth token
        authToken = authAPI.getToken()

        // repository that holds the network call
        commentRepository = CommentRepository(api)

        // setup the various listeners
        mAdapter = CommentsAdapter(
                onLikeListener = { comment -> likeComment(comment) },
                onUnlikeListener = { commentId, likeId -> unlikeComment(commentId, likeId) },
                onFlagListener = { commentId, userId -> showFlagDialog(commentId, userId)},
                onReplyListener = { parentId, author -> showReplyDialog(articleId, parentId, author) },
                onShowMoreReplies = { comment -> loadReplies(comment) },
                onEditListener = { comment -> startEditing(comment) },
                commentsClosed = commentsClosed
        )

        // setup the recycler view
        findViewById<RecyclerView>(R.id.list).adapter = mAdapter

        // setup the scroll listener
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        // Calls onLoadMore as the user scrolls. finishLoading must be called after each request so
        // that the listener can trigger again.
        scrollListener = object : DataScrollListener(layoutManager, 5) {
            override fun onLoadMore() {
                // Copies the property into a local so that the null check smart-casts, since
                // pageInfo is a mutable property.
                val page = pageInfo
                // Requests nothing before the first page has loaded or once the last page reports
                // hasNextPage false.
                if (page != null && page.hasNextPage) {
                    AnalyticsTracker.getInstance().trackAction(applicationContext, applicationContext.getString(R.string.analytics_brand_name), applicationContext.getString(R.string.analytics_site_name),
                            ActionValue.COMMENT_LOAD_MORE_COMMENTS.value, null, null, null
                    )

                    // load more data
                    mAdapter.showLoading(true)
                    // Continues after endCursor of the current page. The callback stores the new
                    // page in pageInfo, so the next load starts from that page's cursor.
                    commentRepository.getCommentsPage(articleId, limit = pageSize, cursor = page.endCursor, sortField = SortField.CREATED_AT) { response, e ->
                        scrollListener.finishLoading()
                        runOnUiThread {
                            mAdapter.showLoading(false)
                            // On an error only the loading row is hidden. pageInfo stays
                            // unchanged, so the next scroll retries the same cursor.
                            if (e !is Exception) {
                                pageInfo = response
                                // Expects a non-null response whenever e is not an Exception. The
                                // comments pass through SafeList.toAdapterItems before being
                                // appended.
                                val orderedComments = SafeList.toAdapterItems(response?.comments!!)
                                mAdapter.appendItems(orderedComments)
                            }
                        }
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.list).addOnScrollListener(scrollListener)

        // setup the swipe to refresh
        findViewById<SwipeRefreshLayout>(R.id.swipe).apply {
            // A pull-to-refresh reloads the first page through refreshComments.
            setOnRefreshListener { refreshComments(this@CoralCommentsActivity) }
        }

        // check if we have comments from a previous configuration
        val existingComments = lastCustomNonConfigurationInstance
        // lastCustomNonConfigurationInstance is the savedComments value returned by the previous
        // instance. When it is a list, that list is shown without a network call and pageInfo
        // stays null, so load-more stays inactive until a refresh or auth event reloads the page.
        if (existingComments is MutableList<*> && existingComments != null) {
            @Suppress("UNCHECKED_CAST")
            savedComments = existingComments as MutableList<Any>
            mAdapter.replaceItems(existingComments)
            findViewById<ProgressBar>(R.id.progressBar).setVisible(false)
        } else {
            loadComments(articleId)
        }
    }

    /**
     * Turns the spinner on here. loadComments turns it off on both success and error.
     */
    private fun refreshComments(activity: CoralCommentsActivity) {
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
        activity.loadComments(activity.articleId)
    }

    /**
     * Fetches further replies for the parent described by repliesMetaData and splices them into
     * the list. For example, at position 4 with three replies returned, the item at 4 is removed,
     * the replies take positions 4 to 6, and notifyItemRangeInserted(4, 3) is sent.
     */
    private fun loadReplies(repliesMetaData: RepliesMeta) {
        AnalyticsTracker.getInstance().trackAction(applicationContext, applicationContext.getString(R.string.analytics_brand_name), applicationContext.getString(R.string.analytics_site_name),
                ActionValue.COMMENT_SHOW_MORE_REPLY.value, null, null, null
        )
        // Asks for children of repliesMetaData.parentId, starting at its cursor, oldest first by
        // creation time.
        commentRepository.getCommentsPage(articleId, repliesMetaData.parentId, 999999, repliesMetaData.cursor, SortOrder.ASC, SortField.CREATED_AT) { response, e1 ->
            runOnUiThread {
                if (e1 !is Exception) {
                    mAdapter.removeItem(repliesMetaData.position)
                    mAdapter.notifyItemRemoved(repliesMetaData.position)
                    @Suppress("UNCHECKED_CAST")
                    val modifiedComments = SafeList.toAdapterItems(response?.comments!!) as MutableList<Any>
                    mAdapter.insertItems(repliesMetaData.position, modifiedComments)
                    mAdapter.notifyItemRangeInserted(repliesMetaData.position, modifiedComments.size)
                }
            }
        }
    }

    /**
     * The view argument is ignored. Toolbar navigation behaves like the back button.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Without a login it posts LoginRequired, and nothing is sent. With a login it disables the
     * button and hides the keyboard before dispatching the post.
     */
    private fun onSubmitClicked(view: View) {
        if (authAPI.isLoggedIn()) {
            findViewById<ImageView>(R.id.submitButton).isEnabled = false
            // hide the soft input window
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(findViewById<EditText>(R.id.editComment).windowToken, 0)

            // The text is read here, before setText("") below clears the field. Clearing it also
            // leaves the button disabled through the text watcher.
            commentRepository.postComment(articleId, null, findViewById<EditText>(R.id.editComment).text.toString()) { comment ->
                if (comment is Comment) {
                    // The new comment goes to the top. The posted notifications insert position 0
                    // and refresh the item that was pushed down to position 1.
                    mAdapter.items.add(0, comment)

                    handler.post {
                        mAdapter.notifyItemInserted(0)
                        mAdapter.notifyItemChanged(1)
                    }
                    Snackbar.make(findViewById(R.id.list), R.string.coral_comment_post_success, Snackbar.LENGTH_LONG)
                            .show()
                } else {
                    // Any result other than a Comment is appended to the failure text as it is.
                    Snackbar.make(findViewById(R.id.list), getString(R.string.comment_post_failure) + " " + comment, Snackbar.LENGTH_LONG)
                            .show()
                }
            }

            // clear the edit text
            findViewById<EditText>(R.id.editComment).setText("")
        } else {
            EventBus.getDefault().post(LoginRequired())
        }
    }

    /**
     * Sends a flag through the repository and, on success, records it on the local comment. The
     * target id is userId when userComment is FlagTarget.USERS and commentId otherwise. The
     * free-text reason travels in none and the FlagReason in byUser.
     */
    private fun flagComment(commentId: String, userId: String, none: String, byUser: FlagReason, userComment: FlagTarget) {
        commentRepository.flagComment(if (userComment == FlagTarget.USERS) userId else commentId, none, byUser, userComment
        ) { response ->
            var resultMessage = ""
            // indexOfFirst returns -1 when the comment is no longer in the list, and the update
            // is then skipped. actionSummaries must be a non-null MutableList at runtime for the add
            // below.
            if (response is CreateFlagMutation.ResponseFlagSuccess) {
                // update the corresponding comment with the new flag
                val index = mAdapter.items
                        .indexOfFirst { (it as? Comment)?.id == commentId }

                if (index >= 0) {
                // get the comment
                val comment = mAdapter.items[index] as Comment

                // get the flags
                val actionSummary = comment.actionSummaries?.firstOrNull { it.type == ActionType.FlagActionSummary.name }

                // check if we have an existing flag
                if (actionSummary == null) {
                    // A new flag summary with count 1 is added only when the response carries a
                    // user. Its target is built from that user's username and avatar and the flag
                    // id.
                    if (response.user() != null){
                        val user = User("", response.user()!!.username(), response.user()!!.avatar())
                        val actionTarget = ActionTarget(user, response.id())
                        (comment.actionSummaries as MutableList<ActionSummary>).add(
                                ActionSummary(ActionType.FlagActionSummary.name, 1, actionTarget)
                        )
                    }
                } else {
                    // set the target
                    if (response.user() != null){
                        val user = User("", response.user()!!.username(), response.user()!!.avatar())
                        val actionTarget = ActionTarget(user, response.id())
                        // When a flag summary already exists, only currentUserAction is replaced
                        // and the count stays the same. likeComment, by contrast, increments its
                        // count.
                        actionSummary.currentUserAction = actionTarget
                    }
                }

                // update the comment
                handler.post {
                    // The adapter is notified on the main thread through handler.
                    mAdapter.notifyItemChanged(index)
                }
                }
                // The success message is shown even when the comment was not found in the list.
                resultMessage = getString(R.string.comment_flag_success)
            } else if (response is String) {
                // An ALREADY_EXISTS error picks its message by target: one wording for a flagged
                // username and another for a flagged comment.
                if (response == "ALREADY_EXISTS") {
                    if(userComment == FlagTarget.USERS){
                        resultMessage = getString(R.string.comment_flag_username_already_flagged)
                    }else{
                       resultMessage = getString(R.string.comment_flag_already_exist)
                    }
                } else {
                    // Any other error string is passed as the format argument of the failure
                    // message.
                    resultMessage = getString(R.string.comment_flag_failure, response)
                }
            } else {
                // Any other result type, null included, gives the failure message with an empty
                // detail.
                resultMessage = getString(R.string.comment_flag_failure, "")
            }
            Snackbar.make(
                    findViewById(R.id.list),
                    resultMessage,
                    Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The analytics event is posted before the login check, so it is counted even when the user is
     * not logged in.
     */
    private fun likeComment(likedComment: Comment) {
        EventBus.getDefault().post(AnalyticsEvents("commenting.likes"))
        if (authAPI.isLoggedIn()) {
            // The label lets the callback return early when the comment is no longer in the list.
            commentRepository.likeComment(likedComment.id) likeResult@{ result ->
                if (result is LikeResult) {
                    // update the corresponding comment according to likeStatus and likeCount
                    val index = mAdapter.items
                            .indexOfFirst { (it as? Comment)?.id == likedComment.id }
                    // If the comment is no longer in the list, nothing is updated and no message
                    // is shown.
                    if (index == -1) return@likeResult

                    // get the comment
                    val comment = mAdapter.items[index] as Comment

                    // get the actions
                    val actionSummary = comment.actionSummaries?.firstOrNull { it.type == ActionType.LikeActionSummary.name }

                    // With no like summary yet, one is added with count 1. With an existing
                    // summary, the count goes up, for example from 3 to 4. Either way
                    // currentUserAction becomes the result's user and id, which unlikeComment
                    // later clears.
                    if (actionSummary == null) {
                        // add a new summary with a count of one and set the target
                        val actionTarget = ActionTarget(result.user, result.id)
                        (comment.actionSummaries as MutableList<ActionSummary>).add(
                                ActionSummary(ActionType.LikeActionSummary.name, 1, actionTarget)
                        )
                    } else {
                        // increment the count and set the target
                        actionSummary.count = actionSummary.count + 1
                        val actionTarget = ActionTarget(result.user, result.id)
                        actionSummary.currentUserAction = actionTarget
                    }

                    // update the comment
                    handler.post { mAdapter.notifyItemChanged(index) }
                } else {
                    // Any result that is not a LikeResult is treated as a failure.
                    Snackbar.make(
                            findViewById(R.id.list),
                            getString(R.string.comment_like_failure),
                            Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            EventBus.getDefault().post(LoginRequired())
        }
    }

    /**
     * Sends a disagree mutation with the fixed message "Disagree message" for the given target. On
     * success it reuses the flag-success text. Unlike flagComment, it changes no adapter item.
     */
    private fun disagreeWithComment(commentId: String,commentPoster: FlagTarget) {
        commentRepository.disagree(commentId, "Disagree message",commentPoster
        ) { response ->
            val resultMessage = when (response) {
                is DisagreeMutation.DisagreeSuccess -> {
                    getString(R.string.comment_flag_success)
                }
                is String -> {
                    getString(R.string.comment_flag_failure, response)
                }
                else -> {
                    getString(R.string.comment_flag_failure, "")
                }
            }
            Snackbar.make(
                    findViewById(R.id.list),
                    resultMessage,
                    Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * likeId identifies the like to remove on the server, while commentId is only used to find the
     * item in the list.
     */
    private fun unlikeComment(
            commentId: String,
            likeId: String
    ) {
        if (authAPI.isLoggedIn()) {
            // Only an Exception result counts as failure. Any other value is handled as a
            // successful unlike.
            commentRepository.unlikeComment(likeId) unlikeResult@{ result ->
                if (result is Exception) {
                    Snackbar.make(
                            findViewById(R.id.list),
                            getString(R.string.comment_unlike_failure),
                            Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    // update the corresponding comment according to likeStatus and likeCount
                    val index = mAdapter.items
                            .indexOfFirst { (it as? Comment)?.id == commentId }
                    if (index == -1) return@unlikeResult

                    // get the comment
                    val comment = mAdapter.items[index] as Comment

                    // get the actions
                    val actionSummary = comment.actionSummaries?.firstOrNull { it.type == ActionType.LikeActionSummary.name }

                    // An existing like summary drops by one, for example from 4 to 3, and loses
                    // its currentUserAction. Without a summary nothing changes, but the item is
                    // still notified.
                    if (actionSummary != null) {
                        // decrement the count and clear the target
                        actionSummary.count = actionSummary.count - 1
                        actionSummary.currentUserAction = null
                    }

                    // update the comment
                    handler.post { mAdapter.notifyItemChanged(index) }
                }
            }
        } else {
            EventBus.getDefault().post(LoginRequired())
        }
    }

    /**
     * Fetches the first page without a cursor. It is called by setupComments, by a refresh and by
     * a successful AuthEvent, and its callback switches to the UI thread before touching any view.
     */
    private fun loadComments(articleId: String) {
        commentRepository.getComments(articleId, pageSize) { response, e ->
            runOnUiThread {
                // Re-arms the scroll listener whether the request succeeded or failed.
                scrollListener.finishLoading()
                findViewById<ProgressBar>(R.id.progressBar).setVisible(false)

                if (e is Exception) {
                    // Shows the exception message in the error view and hides the list. If the
                    // message is null, the template prints "Error: null".
                    findViewById<TextView>(R.id.error_msg).text = "Error: ${e.message}"
                    findViewById<TextView>(R.id.error_msg).setVisible(true)
                    findViewById<RecyclerView>(R.id.list).setVisible(false)
                    findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                } else {
                    // Replacing pageInfo restarts paging from this page's endCursor.
                    pageInfo = response
                    val comments = response?.comments

                    // show the comments
                    if (comments?.isNotEmpty() == true) {
                        // Only a non-empty page replaces the adapter contents. With zero comments,
                        // the list keeps its current items and visibility.
                        @Suppress("UNCHECKED_CAST")
                        val orderedComments = SafeList.toAdapterItems(response?.comments as MutableList<Any>)
                        mAdapter.replaceItems(orderedComments)
                        @Suppress("UNCHECKED_CAST")
                        savedComments = response!!.comments as MutableList<Any>
                        findViewById<RecyclerView>(R.id.list).setVisible(true)
                    }

                    findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    findViewById<TextView>(R.id.error_msg).setVisible(false)
                }
            }
        }
    }

    /**
     * Re-authenticates the user, then sets up the comments.
     */
    private fun reauthenticate() {
        // setupComments is posted to the UI thread whether or not reauthentication succeeded, and
        // userDetails is ignored. A non-null u2f is only reported to ErrorReporter.
        authAPI.reauthenticate(applicationContext) { userDetails, u2f ->
            runOnUiThread {
                // get the auth token
                setupComments()
            }
            // check to see if an exception was thrown
            if (u2f != null) {
                ErrorReporter.logException(u2f)
            }
        }
    }

    /**
     * Editing always goes through the dialog.
     */
    private fun startEditing(comment: Comment) {
        showEditDialog(comment)
    }

    @SuppressLint("InflateParams")
    private fun showEditDialog(comment: Comment) {
        // Without a login it posts LoginRequired and opens no dialog.
        if (!authAPI.isLoggedIn()) {
            EventBus.getDefault().post(LoginRequired())
            return
        }

        val builder = AlertDialog.Builder(this)
        // Captured by both the timer and the post button. It becomes true in onFinish, after which
        // posting is refused locally.
        var editWindowClosed = false
        // Set up the input
        val editedText = EditText(this).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.reply_text_padding)
            setPadding(padding, padding, padding, padding)
            // Pre-fills the current body and places the cursor at the end.
            setText(comment.body)
            setSelection(text.length)
        }

        // Back and outside taps do not close the dialog. Only its buttons do, and dismissal
        // cancels the timer through the dismiss listener.
        builder.setCancelable(false)

        // time left until the edit window ends
        val createdAt = commentDateFormat().parse(comment.editing?.editableUntil)

        // Time left in the edit window in milliseconds. For example, editableUntil 150000 ms after
        // now gives 150000, and a value of zero or less makes the timer finish right away.
        val millis = createdAt.time - System.currentTimeMillis()
        val timer = TextView(this).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.reply_text_padding)
            setPadding(padding, padding, padding, padding)
            setTextColor(resources.getColor(R.color.h20_black))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.toFloat())
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer, 0, 0, 0)

            setCompoundDrawablePadding(DpHelper.dpToPx(this@CoralCommentsActivity, 4))
        }

        // Only the latest timer is kept. A new dialog or a dismissal cancels it, and so does
        // onDestroy.
        editTimer?.cancel()
        // Ticks every 1000 ms until millis has elapsed and then runs onFinish.
        editTimer = object : CountDownTimer(millis, 1000L) {
            override fun onFinish() {
                timer.text = getString(R.string.edit_window_close_msg)
                timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // From now on the post button shows the window-closed message instead of sending
                // the edit.
                editWindowClosed = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into whole minutes and seconds. For 150000 ms, min is
                // 2 and sec is 30.
                val min = millisUntilFinished / (60 * 1000)
                val sec = (millisUntilFinished % (60 * 1000)) / 1000

                timer.text = "Edit Window: $min minutes $sec seconds"
            }
        }.start()
        // Wrap input & timer in a linear layout
        val linearLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayout.addView(editedText, layoutParams)
        linearLayout.addView(timer, layoutParams)

        builder.setView(linearLayout)
        builder.setTitle(getString(R.string.edit_comment_message))

        builder.setPositiveButton(R.string.post_comment) bt@{ _, _ ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(editedText.windowToken, 0)

            // This is checked when the button is pressed. The server can still refuse with
            // EDIT_WINDOW_ENDED, which is handled below.
            if (!editWindowClosed) {
                EventBus.getDefault().post(AnalyticsEvents("commenting.edit.post"))
                commentRepository.editComment(comment.id, articleId, editedText.text.toString()) { r ->
                    if (r is Comment) {
                        // replace the edited comment
                        val index = mAdapter.items.indexOfFirst { (it as? Comment)?.id == comment.id }
                        if (index >= 0) {
                            // The edited comment replaces the old one at the same index. The
                            // notification runs on the UI thread.
                            mAdapter.items.removeAt(index)
                            mAdapter.items.add(index, r)
                            runOnUiThread { mAdapter.notifyItemChanged(index) }
                        }
                        Snackbar.make(findViewById(R.id.list), R.string.coral_comment_post_success, Snackbar.LENGTH_LONG)
                                .show()

                    } else {
                        // The server's EDIT_WINDOW_ENDED result shows the same message as the
                        // local timer.
                        if (r?.equals("EDIT_WINDOW_ENDED")!!) {
                            Snackbar.make(
                                    findViewById(R.id.list),
                                    getString(R.string.edit_window_close_msg),
                                    Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            Snackbar.make(
                                    findViewById(R.id.list),
                                    getString(R.string.comment_post_failure) + " " + r,
                                    Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } else {
                Snackbar.make(findViewById(R.id.list), getString(R.string.edit_window_close_msg), Snackbar.LENGTH_LONG).show()
            }
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        // Closing the dialog by either button cancels the timer.
        builder.setOnDismissListener { editTimer?.cancel() }
        builder.create().show()
    }

    @SuppressLint("InflateParams")
    private fun showFlagDialog(commentId: String, userId: String) {
        if (!authAPI.isLoggedIn()) {
            EventBus.getDefault().post(LoginRequired())
            return
        }
        // get the bottom sheet dialog
        val dialog = BottomSheetDialog(this)

        // inflate the root view
        val view = layoutInflater.inflate(R.layout.comments_flag_dialog, null)
        dialog.setContentView(view)
        // Holds the id of the checked radio button, where -1 means none is checked. The submit
        // button stays disabled until a check arrives.
        var selection = -1

        // set the on click listeners
        val listener = View.OnClickListener listener@{ v: View ->
            //display dialog box here with options
            //Populate radio buttons and reporting
            view.visibility = View.GONE
            // This view shadows the outer one and is the options layout shown from here on.
            val view = layoutInflater.inflate(R.layout.flag_comment_dialog, null)
            dialog.setContentView(view)

            view.findViewById<Button>(R.id.flagCommentSubmit).isEnabled = false

            //On option selected listener

            view.findViewById<RadioGroup>(R.id.flagCommentOptions).setOnCheckedChangeListener { _, option ->

                selection = option
                //Enable the Post button now
                view.findViewById<Button>(R.id.flagCommentSubmit).isEnabled = true

            }
            // For a user report, the five option labels are replaced and option5 is made visible.
            // A comment report keeps the labels from the layout.
            if (R.id.reportUsertext == v.id) {
                //Make it visible
                view.findViewById<RadioButton>(R.id.option1).text = getString(R.string.report_username_offensive)
                view.findViewById<RadioButton>(R.id.option2).text = getString(R.string.report_username_disagree)
                view.findViewById<RadioButton>(R.id.option3).text = getString(R.string.report_username_impersonating)
                view.findViewById<RadioButton>(R.id.option4).text = getString(R.string.report_spam)
                view.findViewById<RadioButton>(R.id.option5).text = getString(R.string.report_other)
                view.findViewById<RadioButton>(R.id.option5).visibility = View.VISIBLE
            }


            view.findViewById<Button>(R.id.flagCommentSubmit).setOnClickListener { v1: View ->
                dialog.dismiss()
                val reason = view.findViewById<EditText>(R.id.reasonForReporting).text.toString()
                // Nothing is sent when no option is checked, although the sheet is already
                // dismissed.
                if (selection != -1) {
                    when (v.id) {
                        R.id.reportCommenttext -> {
                            // For a comment report, option1 maps to offensive, option2 to spam and
                            // the rest to other. option3 goes to disagreeWithComment instead of
                            // flagComment.
                            val userreason = when (selection) {
                                R.id.option1 -> FlagReason.COMMENT_OFFENSIVE
                                R.id.option2 -> FlagReason.COMMENT_SPAM
                                R.id.option3 -> FlagReason.COMMENT_OTHER
                                R.id.option4 -> FlagReason.COMMENT_OTHER
                                else -> FlagReason.COMMENT_OTHER
                            }
                            if (selection == R.id.option3) {
                                disagreeWithComment(commentId, FlagTarget.COMMENTS)
                            } else {
                                // The typed reason is passed as flagComment's none argument.
                                flagComment(commentId, userId, reason, userreason, FlagTarget.COMMENTS)
                            }
                        }
                        R.id.reportUsertext -> {
                            val flagReason = when (selection) {
                                R.id.option1 -> FlagReason.USERNAME_OFFENSIVE
                                R.id.option2 -> FlagReason.USERNAME_NOLIKE
                                R.id.option3 -> FlagReason.USERNAME_IMPERSONATING
                                R.id.option4 -> FlagReason.USERNAME_SPAM
                                R.id.option5 -> FlagReason.USERNAME_OTHER
                                else -> FlagReason.USERNAME_OTHER
                            }
                            // FlagTarget.USERS makes flagComment send userId rather than
                            // commentId.
                            flagComment(commentId, userId, reason, flagReason, FlagTarget.USERS)
                        }

                    }
                }
            }
        }
        view.findViewById<TextView>(R.id.reportCommenttext).setOnClickListener(listener)
        view.findViewById<TextView>(R.id.reportUsertext).setOnClickListener(listener)

        // show the dialog
        dialog.show()
    }

    @SuppressLint("InflateParams")
    private fun showReplyDialog(articleId: String, parentId: String, user: String) {
        // The analytics event is posted before the login check, so it is counted even when the
        // user is not logged in.
        EventBus.getDefault().post(AnalyticsEvents("commenting.reply"))
        if (!authAPI.isLoggedIn()) {
            EventBus.getDefault().post(LoginRequired())
            return
        }

        val builder = AlertDialog.Builder(this)
        // Set up the input
        val replyText = EditText(this).apply {

            setHint(R.string.type_reply_here)
            val padding = resources.getDimensionPixelSize(R.dimen.reply_text_padding)
            setPadding(padding, padding, padding, padding)
            // The field starts with initial_reply_text formatted with the author name, with the
            // cursor at the end.
            setText(getString(R.string.initial_reply_text, user))
            setSelection(text.length)
        }

        builder.setView(replyText)
        builder.setTitle(getString(R.string.replyto, user))
        builder.setPositiveButton(R.string.post_comment) bt@{ _, _ ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(replyText.windowToken, 0)
            // The reply is inserted right after its parent. For example, a parent at index 5 puts
            // the reply at 6, and a parent that is not found gives index -1, so the reply goes to
            // 0. The whole list is then refreshed on the UI thread.
            commentRepository.postComment(articleId, parentId, replyText.text.toString()) { r ->
                if (r is Comment) {
                    //find which comment we have
                    val commentIndex = mAdapter.items.indexOfFirst { (it as? Comment)?.id == parentId }

                    // append
                    mAdapter.items.add(commentIndex + 1, r)

                    //update when upload is completed
                    runOnUiThread { mAdapter.notifyDataSetChanged() }

                    Snackbar.make(findViewById(R.id.list), R.string.coral_comment_post_success, Snackbar.LENGTH_LONG)
                            .show()
                } else {
                    Snackbar.make(
                            findViewById(R.id.list),
                            getString(R.string.comment_post_failure) + " " + r,
                            Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.create().show()

    }

    /**
     * Unregisters from EventBus and stops any running edit timer so that neither outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        editTimer?.cancel()
    }

    companion object {
        /**
         * Create an intent to launch [CoralCommentsActivity].
         */
        @JvmStatic
        fun newIntent(context: Context, articleId: String, endpoint: String, commentClosed: Boolean): Intent {

            // These extra keys must match the ones onCreate reads.
            return Intent(context, CoralCommentsActivity::class.java).apply {
                putExtra("asset_id", articleId)
                putExtra("comments_endpoint", endpoint)
                putExtra("comment_closed", commentClosed)
            }
        }
    }

    /**
     * Adds the bearer token to each request and retries once with refreshed
     * credentials when the response reports NOT_AUTHORIZED.
     * @property context
     * @property authToken
     */
    class ReAuthInterceptor(
            val context: Context,
            private val authToken: String?
    ) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // newBuilder keeps the original headers, and addHeader appends Authorization to them.
            val requestBuilder = originalRequest.newBuilder().method(originalRequest.method, originalRequest.body)
            requestBuilder.addHeader("Authorization", "Bearer $authToken")
            val targetResponse = chain.proceed(requestBuilder.build())
            val detailsString = targetResponse.body?.string()

            if (detailsString?.contains("NOT_AUTHORIZED")!!) {
                // runBlocking holds the OkHttp thread until refreshCredentials returns. Any
                // exception turns into null, so the original response is returned instead of
                // retrying.
                val newUserDetails: UserDetails? = runBlocking {
                    try {
                        AuthApi.getInstance(context).refreshCredentials(context)
                    } catch (auth0Exception: Exception) {
                        // log the error
                        if (auth0Exception is Auth0Exception) {
                            // Only Auth0Exception is sent to ErrorReporter. Every exception is
                            // printed.
                            ErrorReporter.logException(auth0Exception)
                        }
                        auth0Exception.printStackTrace()
                        null
                    }
                }

                // Retries once with the original request and the new access token. The retry's
                // response is returned without its body being inspected again.
                if (newUserDetails != null) {
                    // get the new token and retry
                    return chain.proceed(originalRequest.newBuilder().method(originalRequest.method, originalRequest.body).addHeader("Authorization", "Bearer ${newUserDetails.accessToken}").build())
                }
            }

            // return the original response
            return targetResponse.newBuilder().body(ResponseBody.create(targetResponse.body?.contentType(), detailsString
                    ?: "")).build()
        }
    }

    /**
     * The value returned here becomes lastCustomNonConfigurationInstance, which setupComments
     * reads in the next instance.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return savedComments
    }

    /**
     * With the default thread mode, this runs on the thread that posted the event. loadComments
     * switches to the UI thread itself.
     */
    @Subscribe
    @SuppressWarnings("unused")
    fun onEvent(event: AuthEvent) {
        // Only a successful event swaps the token and repository and reloads. The lazy api client
        // is reused, and its interceptor picks up the new authToken on the next request. This
        // needs setupComments to have run already, since loadComments uses scrollListener and
        // mAdapter.
        if (event.isSuccess) {
            authToken = event.token
            commentRepository = CommentRepository(api)
            loadComments(articleId)
        }
    }
}
