/*
 * Lazily builds a full-screen gallery page: the first call to any view getter inflates a shared
 * layout, inserts the subclass-supplied content view under the caption control, fills the caption
 * if the image has one, then binds accessibility settings and runs the caption hook. Later calls
 * reuse the cached views.
 */
package com.sylavel.newskit.ui.article

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.bind
import com.news.screens.models.ImageData
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.tools.TextScale
import com.sylavel.newskit.R

@Suppress("LeakingThis")
@Deprecated(message = "Since v0.19.42")
abstract class GalleryItem(
    val context: Context,
    val textScale: TextScale,
    val imageData: ImageData,
    protected val colorStyles: Map<String, ColorStyle>
) {

    private var view: View? = null
    private var contentView: View? = null
    private var captionView: View? = null
    private var captionTextView: TextView? = null

    /**
     * Order matters: the accessibility map is read only after createViews, so its setters capture
     * the caption text view and content view that were just created.
     */
    private fun inflateView() {
        createViews()

        imageData.accessibilityConfig?.let {
            it.bind(viewToAccessibilityMap)
        }

        handleCaptionView()
    }

    open fun createViews() {
        view = LayoutInflater.from(context).inflate(R.layout.activity_fullscreen_image, null)
        contentView = inflateContentView()

        val rootView = view?.findViewById<ViewGroup>(R.id.fullscreen_root)
        // Index 0 places the content behind the layout's existing children, including the caption
        // control.
        rootView?.addView(contentView, 0)

        val captionView = view?.findViewById<View>(R.id.fullscreen_content_caption_control)
                ?: return
        this.captionView = captionView

        if (shouldShowCaption()) {
            prepareCaptionText(captionView)
        } else {
            // Alpha 0 hides the caption but keeps it in the layout.
            captionView.alpha = 0f
        }
    }

    open fun handleCaptionView() {
    }

    fun getView(): View {
        if (view == null) {
            inflateView()
        }
        return view ?: throw IllegalStateException("failed to create the view.")
    }

    fun getContentView(): View {
        if (contentView == null) {
            inflateView()
        }
        return contentView ?: throw IllegalStateException("failed to create the contentView.")
    }

    fun getCaptionView(): View {
        if (captionView == null) {
            inflateView()
        }
        return captionView ?: throw IllegalStateException("failed to create the captionView.")
    }

    /**
     * Lazy, so the target views are captured on first read. If it were read before the views
     * exist, it would hold null targets and its setters would do nothing.
     */
    open val viewToAccessibilityMap by lazy {
        mapOf(
                "caption" to assignAccessibility(captionTextView),
                "image" to assignAccessibility(contentView)
        )
    }

    protected fun assignAccessibility(view: View?): (AccessibilityItem) -> Unit {
        return { item ->
            view?.isFocusable = true
            view?.contentDescription = item.description
        }
    }

    fun setCaptionVisible(visible: Boolean) {
        // Captions that were never filled stay hidden whatever visibility is requested.
        if (!shouldShowCaption()) return

        captionView?.alpha = if (visible) 1f else 0f
        captionView?.invalidate()
    }

    open fun shouldShowCaption(): Boolean {
        // A null or empty caption means no caption is shown.
        return imageData.caption != null && imageData.caption != ""
    }

    private fun prepareCaptionText(view: View) {
        val captionTextView = view.findViewById<TextView>(R.id.caption) ?: return
        this.captionTextView = captionTextView

        captionTextView.text = imageData.caption
        captionTextView.setTextColor(Color.WHITE)
        textScale.subscribe(captionTextView, colorStyles)
    }

    protected abstract fun inflateContentView(): View
}
