/*
 * Shows a dialog of article actions for one news story: a save toggle and a share button. onCreate
 * inflates the binding, sets the title, labels the buttons, shows the current saved state and
 * picks a header image, then wires the two click handlers. The save handler flips the story
 * between saved and unsaved through SavedArticleHelper, reporting to analytics first. The share
 * handler passes the story to AppUtils.shareStory. All view helpers go through the binding field,
 * so they only take effect once onCreate has set it.
 */
package app.ui.save

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.analytics5.AnalyticsHelper.AnalyticsEvent
import app.article.story.FontLoader
import app.binding.ArticleActionsBinding
import tracking.ArticleFeed
import app.image.loadImageWithPlaceholders as loadImageDefaults
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.SavedArticleHelper
import com.sylavel.heraldsun.R

/**
 * A null newsStory still gives a working dialog: save and share then change nothing, though a save
 * tap still dismisses it. A null analyticsTracker skips only the AnalyticsHelper.trackSaveAction
 * calls; the SavedArticleHelper event is still sent.
 */
class SaveArticleDialog(
    context: Context,
    private val newsStory: NewsStory?,
    private val sourcePage: String?,
    private val analyticsTracker: ArticleFeed?,
) : AlertDialog(context) {

    /**
     * Set in onCreate and null before then, so every view access uses safe calls.
     */
    private var binding: ArticleActionsBinding? = null

    /**
     * Gives the primary video's image, or null when the story or its primary video is null;
     * bindHeaderImage uses it as the last fallback.
     */
    private fun getVideoImage(): Image? {
        val primaryVideo = newsStory?.getPrimaryVideo()
        return if (primaryVideo != null) {
            primaryVideo.image
        } else null
    }

    /**
     * Both action rows share one inner layout, so the same view IDs are looked up under each row's
     * root to set that row's icon and label.
     */
    private fun updateActionButtons() {
        val saveIcon: ImageView? = binding?.saveAction?.root?.findViewById(R.id.actionButtonIcon)
        val saveText: TextView? = binding?.saveAction?.root?.findViewById(R.id.actionButtonText)
        val shareIcon: ImageView? = binding?.shareAction?.root?.findViewById(R.id.actionButtonIcon)
        val shareText: TextView? = binding?.shareAction?.root?.findViewById(R.id.actionButtonText)

        saveIcon?.setImageResource(R.drawable.ic_article_save_selector)
        saveText?.setText(R.string.action_save)
        shareIcon?.setImageResource(2131232619)
        shareText?.setText(R.string.action_share)
    }

    /**
     * Chooses add or remove from the saved state at click time, not from the label shown.
     * Analytics are sent before the saved list changes, so they record the action being taken.
     */
    private fun onSaveClicked(view: View) {
        if (newsStory != null) {
            if (SavedArticleHelper.isArticleSaved(newsStory.getId())) {
                // remove item
                if (analyticsTracker != null) {
                    AnalyticsHelper.trackSaveAction(
                        analyticsTracker,
                        context.getString(R.string.analytics_page_name_prefix),
                        newsStory,
                        sourcePage ?: "",
                        false
                    )
                }
                SavedArticleHelper.trackSavedEvent(
                    newsStory,
                    AnalyticsEvent.SAVED_ARTICLE_DELETED,
                    sourcePage ?: ""
                )
                SavedArticleHelper.removeArticle(newsStory.getId())
            } else {
                // Save item
                if (analyticsTracker != null) {
                    AnalyticsHelper.trackSaveAction(
                        analyticsTracker,
                        context.getString(R.string.analytics_page_name_prefix),
                        newsStory,
                        sourcePage ?: "",
                        true
                    )
                }
                SavedArticleHelper.trackSavedEvent(
                    newsStory,
                    AnalyticsEvent.SAVED_ARTICLE_ADDED,
                    sourcePage ?: ""
                )
                SavedArticleHelper.saveStory(newsStory)
            }
        }
        // Runs even when newsStory is null, so a save tap always closes the dialog.
        dismiss()
    }

    private fun onShareClicked(view: View) {
        if (newsStory != null) {
            AppUtils.shareStory(analyticsTracker, context, sourcePage, newsStory)
            // Unlike save, share leaves the dialog open when there is no story.
            dismiss()
        }
    }

    /**
     * Setting the icon's selected state lets the selector drawable from updateActionButtons show
     * the saved look. The label switches to remove when the story is saved and to save when it is
     * not.
     */
    private fun updateSaveState() {
        if (newsStory == null) return
        val isSaved: Boolean = SavedArticleHelper.isArticleSaved(newsStory.getId())
        val saveAction: View? = binding?.saveAction?.root
        val saveIcon: ImageView? = saveAction?.findViewById(R.id.actionButtonIcon)
        val saveText: TextView? = saveAction?.findViewById(R.id.actionButtonText)

        saveIcon?.isSelected = isSaved
        saveText?.setText(if (isSaved) R.string.action_remove else R.string.action_save)
    }

    /**
     * Takes the first non-null of the primary image, the substitute image, the mid-size image and
     * the video image. If none is found, the image view is hidden and the title gets a black
     * background in its place.
     */
    private fun bindHeaderImage() {
        var image: Image? = null
        if (newsStory != null) {
            image = newsStory.getPrimaryImage()
            if (image == null) {
                image = newsStory.substituteImage
                if (image == null) {
                    image = newsStory.images.mid
                    if (image == null) {
                        image = getVideoImage()
                    }
                }
            }
        }
        val headerImage = binding?.dialogImage
        if (image != null) {
            headerImage?.setVisibility(View.VISIBLE)
            if (headerImage != null) {
                headerImage.loadImageDefaults(image.link)
            } else {
                headerImage?.setVisibility(View.GONE)
                binding?.dialogTitle?.background = ColorDrawable(Color.BLACK)
            }
        } else {
            headerImage?.setVisibility(View.GONE)
            binding?.dialogTitle?.background = ColorDrawable(Color.BLACK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before the helpers below run, so each of them works on a non-null binding.
        binding = ArticleActionsBinding.inflate(LayoutInflater.from(context))

        binding?.root?.let { setContentView(it) }
        val title: TextView? = binding?.dialogTitle
        title?.typeface = FontLoader.getTypeface(context, R.string.font_roboto_condensed_bold)
        // The title is parsed as HTML in legacy mode. With no story, the title is empty.
        title?.text = HtmlCompat.fromHtml(newsStory?.getTitle() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // updateSaveState must run after updateActionButtons. Otherwise the fixed save label set
        // there would replace the remove label for a saved story.
        updateActionButtons()
        updateSaveState()
        bindHeaderImage()

        binding?.saveAction?.root?.setOnClickListener { view -> onSaveClicked(view) }

        binding?.shareAction?.root?.setOnClickListener { view -> onShareClicked(view) }
    }
}
