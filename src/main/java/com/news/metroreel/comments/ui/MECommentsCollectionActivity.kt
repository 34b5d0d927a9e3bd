/*
 * Shows a comments theater without tabs and handles posting new comments from its comment button.
 * Signed-in users post through the new-comment frame on the visible screen, or open a separate
 * new-comment theater when that frame is not on screen. Users who are not signed in get a toast if
 * they are Play Store subscribers, or are sent to login with request code 1. Before the
 * new-comment theater opens, the current theater and first screen id are saved, and a successful
 * return with request code 4 restores them and reloads the app. The nested adapter makes each page
 * a CommentsCollectionScreenView, which findNewCommentFrame casts to.
 */
package com.news.metroreel.comments.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.annimon.stream.Optional
import com.news.metroreel.MENewskitApp
import com.news.metroreel.MERouter
import com.news.metroreel.comments.frames.MENewCommentFrame
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.util.AppUtils
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.Frame
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newskit.comments.coral.params.CoralNewCommentFrameParams
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterAdapter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import timber.log.Timber

class MECommentsCollectionActivity : MEBaseCollectionActivity() {

    /**
     * Set by launchNewCommentScreen before the theater and screen ids are replaced, and read back
     * when the new comment screen returns RESULT_OK; both stay null until a new comment screen has
     * been opened.
     */
    private var commentListTheaterId: String? = null
    private var commentListScreenId: String? = null

    override fun shouldDisplayTabs() = false

    override fun layoutId(): Int {
        return com.news.metroreel.R.layout.custom_comments_collection_theater_content
    }

    /**
     * Ids already set on this activity take precedence, so after a reload from onActivityResult
     * only the restored single screen id is used.
     */
    override fun getScreenIds(app: App<*>): MutableList<String> = (screenIds ?: super.getScreenIds(app)) as MutableList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call means no listener is attached when the layout has no comment_button.
        findViewById<AppCompatButton>(com.news.metroreel.R.id.comment_button)?.setOnClickListener {
            if (AuthAPI.getInstance(applicationContext).isAuthenticated) {
                doNewComment()
            } else {
                // The subscription check runs in the activity's lifecycle scope, so it stops if
                // the activity is destroyed.
                lifecycleScope.launch {
                    if (meApp.receiptService.isPlayStoreSubscribed) {
                        Toast.makeText(
                            applicationContext,
                            "Sorry, in order to comment, you'll need to connect your account via settings.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        // Request code 1 is handled in onActivityResult, which retries
                        // doNewComment when login returns RESULT_OK.
                        startActivityForResult(Intent(applicationContext, MELoginActivity::class.java), 1)
                    }
                }
            }
        }
    }

    /**
     * Posting through the visible frame's view holder uses that frame's own params; without a
     * holder or bound frame, the separate new-comment theater opens with no parent comment id.
     */
    private fun doNewComment() {
        val vh = findNewCommentFrame()
        val frame = vh?.frame
        if (vh != null && frame != null) {
            vh.postNewComment(frame.params)
        } else {
            launchNewCommentScreen(null)
        }
    }

    /**
     * Goes from the current screen's container view to its RecyclerView and scans the FrameAdapter
     * for the first MENewCommentFrame. For frames [header, list, newComment] the index is 2 and
     * the holder at position 2 is returned. The result is null when there is no container view, no
     * adapter, no such frame, or the holder at that position is not currently laid out.
     */
    private fun findNewCommentFrame(): MENewCommentFrame.ViewHolder? {
        return Optional.ofNullable(getContainerViewByPosition(currentScreen()))
                .map { v -> (v as CommentsCollectionScreenView).container }
                .map { rv -> rv!!
                    val adapter = rv.adapter as FrameAdapter?
                    var index = -1
                    adapter?.apply {
                        for (i in 0 until itemCount) {
                            val frame = getFrame(i)
                            if (frame is MENewCommentFrame) {
                                index = i
                                break
                            }
                        }
                    }

                    var vh: MENewCommentFrame.ViewHolder? = null
                    // When the adapter is null the range is 0 until -1, which is empty, and an
                    // index left at -1 also fails this check, so no lookup happens.
                    if (index in 0 until (adapter?.itemCount ?: -1)) {
                        vh = rv.findViewHolderForAdapterPosition(index) as MENewCommentFrame.ViewHolder?
                    }
                    vh
                }
                .orElse(null)
    }

    /**
     * Every time the visible screen's frames change, each new-comment frame takes its parent
     * comment id from the current intent, so it is reset to null when the extra is absent.
     */
    override fun onFramesOfVisibleScreenUpdate(frames: MutableList<Frame<*>>) {
        super.onFramesOfVisibleScreenUpdate(frames)

        frames.forEach({ f ->
            if (f is MENewCommentFrame) {
                val p = f.params as CoralNewCommentFrameParams
                p.parentCommentId = intent.getStringExtra(EXTRA_PARENT_COMMENT_ID)
            }
        })
    }

    /**
     * Opens the new-comment theater with request code 4, putting parentCommentId in the extra args
     * when one is given.
     */
    fun launchNewCommentScreen(parentCommentId: String?) {
        val app = app as MENewskitApp
        val newCommentTheaterId = app.metadata?.newCommentTheater

        // The new-comment theater id comes from app metadata; when it is missing or empty, nothing
        // opens and the attempt is only logged.
        if (newCommentTheaterId.isNullOrEmpty()) {
            Timber.d("newCommentTheaterId is not set, skipping new comment")
            return
        }

        val args = Bundle()
        if (parentCommentId != null) {
            args.putString(EXTRA_PARENT_COMMENT_ID, parentCommentId)
        }

        // Saved here because screenIds and the activity intent are overwritten below, and
        // onActivityResult needs these values to return to the list.
        commentListTheaterId = theaterId
        commentListScreenId = screenIds?.get(0)
        // Only on the local demo host are the screen ids swapped for the new-comment theater's
        // screens; otherwise the current screen ids are sent with the new-comment theater id.
        if (AppUtils.isCurrentHostLocalDemo()) {
            val theater = app.getTheater(newCommentTheaterId)
            screenIds = theater?.screensIds
        }

        val ids = screenIds
        val initialScreenId = screenIds?.get(0)
        if (ids != null && initialScreenId != null) {
            // Assigning intent calls setIntent, so getIntent on this activity returns the new
            // screen intent from here on.
            intent = (router as MERouter).intentHelper.createScreenIntent(
                TYPE,
                ids,
                colorStyles,
                initialScreenId,
                newCommentTheaterId,
                null,
                args
            )
            if (intent != null) {
                // Request code for the new comment screen
                startActivityForResult(intent, 4)
            }
        }
    }

    /**
     * This activity serves as both the screen load listener and the application handler for the
     * adapter.
     */
    override fun getAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<out Screen<*>> {
        val adapter = CommentsCollectionTheaterAdapter(
            this,
            theaterId,
            screenIds,
            app,
            startWithNetwork,
            ContainerInfo.SourceInitiation.USER,
            this,
            this
        )
        return adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A cancelled or failed result for codes 1 and 4, and every other code, is passed to the base
     * activity. RESULT_OK for code 4 changes nothing unless both saved ids are set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            1 -> {  // Return from the login screen
                if (resultCode == Activity.RESULT_OK) {
                    doNewComment()
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }

            4 -> {  // Return from the new comment screen
                if (resultCode == Activity.RESULT_OK) {
                    val cmTheaterId = commentListTheaterId
                    val cmScreenId = commentListScreenId
                    if (cmTheaterId != null && cmScreenId != null) {
                        theaterId = cmTheaterId
                        screenIds = listOf(cmScreenId)
                        // Reloads with the restored comment list theater and its first screen.
                        loadApp(true)
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The non-null assertions throw a NullPointerException at construction if the context,
     * theaterId or screenIds is null.
     */
    class CommentsCollectionTheaterAdapter(
        context: Context?,
        theaterId: String?,
        screenIds: MutableList<String>?,
        app: App<*>,
        startWithNetwork: Boolean,
        sourceInitiation: ContainerInfo.SourceInitiation,
        screenScreenLoadListener: TheaterAdapter.ScreenLoadListener<CollectionScreen<*>>,
        applicationHandler: ApplicationHandler
    ) : CollectionTheaterAdapter(
        context!!,
        theaterId!!,
        screenIds!!,
        app,
        startWithNetwork,
        sourceInitiation,
        screenScreenLoadListener,
        applicationHandler
    ) {

        /**
         * Every page is built as a CommentsCollectionScreenView, and the application handler and
         * domain are passed as null whatever the caller supplies.
         */
        override fun getPageView(
            context: Context,
            theaterId: String,
            id: String,
            position: Int,
            app: App<*>,
            sourceInitiation: ContainerInfo.SourceInitiation,
            startWithNetwork: Boolean,
            loadCallback: Consumer<CollectionScreen<*>>?,
            errorCallback: Consumer<Throwable>?,
            applicationHandler: ApplicationHandler?,
            screenState: Bundle?
        ): View {
            val cv = CommentsCollectionScreenView(
                context,
                id,
                theaterId,
                app,
                null,
                startWithNetwork,
                loadCallback,
                errorCallback,
                null,
                screenState
            )
            return cv
        }
    }

    /**
     * Adds no members to CollectionScreenView, but findNewCommentFrame relies on pages having this
     * type; a null loadCallback or errorCallback throws at construction.
     */
    class CommentsCollectionScreenView(
        context: Context,
        screenId: String,
        theaterId: String,
        app: App<*>?,
        applicationHandler: ApplicationHandler?,
        startWithNetwork: Boolean,
        loadCallback: Consumer<CollectionScreen<*>>?,
        errorCallback: Consumer<Throwable>?,
        domain: String?,
        screenState: Bundle?
    ) : CollectionScreenView(
        context,
        screenId,
        theaterId,
        app,
        applicationHandler,
        startWithNetwork,
        loadCallback!!,
        errorCallback!!,
        domain,
        screenState
    ) {
    }

    companion object {
        /**
         * The same key is used to write the args bundle and to read the parent id back from the
         * intent.
         */
        const val EXTRA_PARENT_COMMENT_ID = "parentCommentId"
        const val TYPE = "comments"
    }
}
