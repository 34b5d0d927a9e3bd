/*
 * Runs an article's bottom bar of share, bookmark and comments controls. The constructor finds the
 * views in the given ViewGroup, injects its dependencies through the app component, and then
 * attaches the click listeners. The listeners read the mutable fields only when tapped, so the
 * host sets currentStoredArticleMetadata and currentContainerInfo, and articleShareIcon for
 * sharing, whenever the shown article changes. A bookmark tap adds or removes the article in
 * bookmark storage, swaps the icon, shows a toast and posts a BookmarkEvent. updateCommentsCount
 * shows or hides the comment count views and styles them.
 */
package com.news.metroreel.ui.savedarticles

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.BookmarkEvent
import com.news.screens.events.EventBus
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.ui.Router
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.ui.ArticleShareIcon

import javax.inject.Inject

import timber.log.Timber

class BottomBarHelper(val activity: AppCompatActivity, val view: ViewGroup, val colorStyles: Map<String, ColorStyle>) {
    @Inject
    lateinit var bookmarkManager: MEBookmarkManager

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var eventBus: EventBus

    var articleShareIcon: ArticleShareIcon? = null
    var commentsScreenId: String? = null
    var commentsTheaterId: String? = null
    var textStyles: List<FrameTextStyle>? = null
    /**
     * Assigning null also clears both comment ids, so the comments button does nothing until new
     * metadata is set.
     */
    var currentStoredArticleMetadata: MEStoredArticleMetadata? = null
        set(value) {
            field = value
            // Keep the comments destination in sync with the current article
            commentsScreenId = field?.bottomBar?.commentsScreenId
            commentsTheaterId = field?.bottomBar?.commentsTheaterId
        }
    var currentContainerInfo: ContainerInfo? = null

    /**
     * Each view is looked up once and may be null; if the layout lacks an id, that control is
     * skipped everywhere through safe calls.
     */
    val shareImageView: ImageView? = view.findViewById(R.id.share_image_view)
    val bookmarkImageView: ImageView? = view.findViewById(R.id.bookmark_image_view)
    val commentsButton: Button? = view.findViewById(R.id.comments_count_button)
    val commentsCountTextView: TextView? = view.findViewById(R.id.comments_count_text_view)
    val commentsCountImageView: AppCompatImageView? = view.findViewById(R.id.comments_count_image_view)

    init {
        (activity.applicationContext as MEApp).component.inject(this)
        initShare()
        initBookmarking()
        initComments()
    }

    /**
     * Toggles the stored state. A stored id is deleted and reported as saved=false, and any other
     * id is added. Null metadata or a null id does nothing and sends no event. Without
     * containerInfo the storage still changes, but only an error is logged.
     */
    private fun handleSaveAction(articleMetadata: MEStoredArticleMetadata?, containerInfo: ContainerInfo?) {
        articleMetadata?.id?.let { id ->
            var saved = true
            if (bookmarkManager.isStored(id)) {
                bookmarkManager.delete(id)
                updateBookmarkIcon(id)
                Toast.makeText(activity, activity.getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show()
                saved = false
            } else {
                bookmarkManager.add(articleMetadata)
                updateBookmarkIcon(id)
                Toast.makeText(activity, activity.getString(R.string.article_saved), Toast.LENGTH_SHORT).show()
            }
            if (containerInfo != null) {
                eventBus.send(BookmarkEvent(containerInfo, saved))
            } else {
                Timber.e("container info empty")
            }
        }
    }

    private fun initBookmarking() {
        bookmarkImageView?.setOnClickListener {
            handleSaveAction(currentStoredArticleMetadata, currentContainerInfo)
            // When the metadata or its id is null, this still sets the icon to the empty bookmark
            // drawable.
            updateBookmarkIcon(currentStoredArticleMetadata?.id)
        }
    }

    private fun initComments() {
        commentsButton?.setOnClickListener {
            // The fields are copied into locals so the null check covers the values actually
            // passed. Navigation happens only when both ids are present.
            val screenId = commentsScreenId
            val theaterId = commentsTheaterId
            if (screenId != null && theaterId != null) {
                router.goToScreen(activity, listOf(screenId), colorStyles, screenId, theaterId, "comments", null, null)
            }
        }
    }

    private fun initShare() {
        shareImageView?.setOnClickListener {
            articleShareIcon?.startShareActivity()
        }
    }

    private fun setupCommentsCountTextStyle(commentsCount: Text?, textStyles: List<FrameTextStyle>?) {
        commentsCount?.let {
            if (it.textStyleID != null) {
                // Takes the first style whose identifier matches textStyleID. With no match, or no
                // textStyleID, the view keeps its current colour, size and padding.
                val textStyleData = textStyles?.firstOrNull { frameTextStyle ->
                    frameTextStyle.identifier == it.textStyleID
                }
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                textStyleData?.textStyle?.textColor?.let { textColor -> commentsCountTextView?.setTextColor(Color.parseColor(textColor)) }
                textStyleData?.textStyle?.fontSize?.let { fontSize -> commentsCountTextView?.textSize = fontSize.toFloat() }
                // Insets are given in dp and converted to pixels for this activity, so an inset of
                // 8 becomes 16 px at density 2.
                textStyleData?.textInset?.let { textInset ->
                    commentsCountTextView?.setPadding(ContextExtension.dpToPx(activity, textInset.left),
                            ContextExtension.dpToPx(activity, textInset.top),
                            ContextExtension.dpToPx(activity, textInset.right),
                            ContextExtension.dpToPx(activity, textInset.bottom))
                }
            }
        }
    }

    /**
     * One value is applied to all three views so the count text, button and icon always appear or
     * disappear together.
     */
    private fun toggleCommentsCountVisibility(visibility: Int) {
        commentsCountTextView?.visibility = visibility
        commentsButton?.visibility = visibility
        commentsCountImageView?.visibility = visibility
    }

    fun updateBookmarkIcon(articleId: String?) {
        // A null id or an id that is not stored gives the empty drawable, and only a stored id
        // gives the full one.
        val imgResId = if (articleId?.let { bookmarkManager.isStored(it) } == true) R.drawable.ic_bookmark_full else R.drawable.ic_bookmark_empty
        bookmarkImageView?.setImageResource(imgResId)
    }

    fun updateCommentsCount(articleId: String, metadata: MEStoredArticleMetadata, textStyles: List<FrameTextStyle>?) {
        // Calls for any other article are ignored, so a result for a page no longer shown does not
        // change this bar.
        if (articleId == metadata.id) {
            val commentsCount = metadata.bottomBar?.commentsCount
            if(commentsCount != null) {
                commentsCountTextView?.text = commentsCount.text
                setupCommentsCountTextStyle(commentsCount, textStyles)
                commentsTheaterId = metadata.bottomBar?.commentsTheaterId
                commentsScreenId = metadata.bottomBar?.commentsScreenId
                toggleCommentsCountVisibility(View.VISIBLE)
            } else {
                // With no count, all three views are hidden, but the comment ids set earlier are
                // kept.
                toggleCommentsCountVisibility(View.GONE)
            }
        }
    }
}
