/*
 * Shows a list of images as full-screen swipeable pages and returns the index of the last page
 * shown to the caller as the activity result. onCreate runs the steps in a fixed order: inject
 * dependencies, set the layout, hide the system bars, read the intent extras, then build the pager
 * adapter, pick the starting page, and send a screen-loaded event. The adapter chooses a
 * Glide-backed GIF holder or a subsampling zoomable holder for each image by its URL suffix. Each
 * holder reads the injected services and the activity's color styles through the outer instance.
 */
package com.sylavel.newskit.ui.article

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.EventBus
import com.news.screens.events.ScreenLoaded
import com.news.screens.frames.bind
import com.news.screens.models.ImageData
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.tools.TextScale
import com.news.screens.util.Util
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.R
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.util.extensions.setDebouncedClickListener
import javax.inject.Inject

/**
 * An Activity for displaying a gallery of article images in fullscreen.
 */
open class FullscreenImageGalleryActivity : Activity() {

    /**
     * Stays null unless the intent carries EXTRA_CONTAINER_INFO, and is passed as-is into the
     * ScreenLoaded event.
     */
    protected var containerInfo: ContainerInfo? = null
        private set
    /**
     * Assigned in initParams, so createAdapter and sendAnalyticData throw if they run before it.
     * It becomes an empty list when the extra is missing or is not an ArrayList.
     */
    protected lateinit var imageData: List<ImageData>
        private set
    protected lateinit var colorStyles: Map<String, ColorStyle>
        private set

    /**
     * Filled in onCreate before anything else; the protected getters below read its lateinit
     * fields, so they throw if used before injection.
     */
    private val injected = Injected()

    /**
     * dismissView and viewPager are nullable lookups, so a layout overriding this without those
     * ids leaves them null and every step using them is skipped.
     */
    protected open val layoutId = R.layout.activity_fullscreen_gallery

    /**
     * The first lookup is cached for the activity's life, so it must first be read after
     * setContentView.
     */
    protected open val dismissView: View? by lazyNotThreadSafe {
        findViewById<View>(R.id.close_text)
    }
    protected open val viewPager: ViewPager2? by lazyNotThreadSafe {
        findViewById<ViewPager2>(R.id.pager)
    }

    /**
     * Shows the dismiss control and the new page's caption, undoing a hide made by tapping an
     * earlier page.
     */
    protected open val onPageChange: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onSwipeImage()
            }
        }

    /**
     * Gives the adapter its own copy of the list, not the property itself.
     */
    protected open fun createAdapter(): Adapter = Adapter(imageData.toList())

    /**
     * Bars reappear only transiently when the user swipes from a screen edge.
     */
    protected open fun hideSystemUI() {
        WindowCompat.getInsetsController(window, window.decorView)?.run {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Container info uses a hard cast, so a wrong type throws ClassCastException; image data and
     * styles fall back to empty with the safe casts.
     */
    protected open fun initParams(savedInstanceState: Bundle?) {
        requireNotNull(intent)
        with(intent) {
            if (hasExtra(EXTRA_CONTAINER_INFO)) {
                containerInfo = getSerializableExtra(EXTRA_CONTAINER_INFO) as ContainerInfo
            }
            imageData = getSerializableExtra(EXTRA_IMAGE_DATA) as? ArrayList<ImageData> ?: emptyList()
            colorStyles = getSerializableExtra(EXTRA_COLOR_STYLE) as? Map<String, ColorStyle> ?: emptyMap()
        }
    }

    /**
     * Must run after initParams because createAdapter reads imageData.
     */
    protected open fun initViews() {
        viewPager?.apply {
            registerOnPageChangeCallback(onPageChange)
            adapter = createAdapter()
        }
        dismissView?.setDebouncedClickListener { setResultAndFinish() }
    }

    /**
     * The result is set before super so that this result is the one delivered when the activity
     * closes.
     */
    override fun onBackPressed() {
        setResultAndFinish()
        super.onBackPressed()
    }

    /**
     * Injection precedes super.onCreate and setContentView so that the textScale getter is ready
     * when view holders are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as HasNewsKitComponent).newsKitComponent.inject(injected)
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        hideSystemUI()
        Util.filterTouchesWhenObscured(this)
        initParams(savedInstanceState)
        initViews()
        // A saved index wins over the launch intent. The intent lookup uses RESULT_CURRENT_INDEX,
        // which has the same key string as EXTRA_CURRENT_INDEX. Example: launched at 3 and rotated
        // while on page 5 restores 5. The page jumps there without a smooth scroll.
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(RESULT_CURRENT_INDEX)) {
                viewPager?.setCurrentItem(it.getInt(RESULT_CURRENT_INDEX), false)
            }
        } ?: run {
            intent.extras?.let {
                if (it.containsKey(RESULT_CURRENT_INDEX)) {
                    viewPager?.setCurrentItem(it.getInt(RESULT_CURRENT_INDEX), false)
                }
            }
        }
        sendAnalyticData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs once for the activity, after each holder has subscribed its caption in its init.
        textScale.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // Saves 0 when there is no pager, so a restore then opens the first page.
            putInt(RESULT_CURRENT_INDEX, viewPager?.currentItem ?: 0)
        }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView; the method returns early if there is
     * no pager. If the current page's holder is not laid out yet, the lookup yields null and no
     * caption changes.
     */
    protected open fun onSwipeImage() {
        dismissView?.visibility = View.VISIBLE
        (viewPager?.let {
            it[0] as? RecyclerView
        } ?: return)
            .run {
                viewPager?.let {
                    findViewHolderForAdapterPosition(it.currentItem)
                }
            }?.run {
                (this as? ViewHolder)?.setCaptionVisibility(true)
            }
    }

    protected open fun sendAnalyticData() {
        // Exactly one image gives the single-image name; zero or several give the gallery name.
        val screenName = if (imageData.size == 1) "Single Image Fullscreen" else "Gallery Fullscreen"
        eventBus.send(ScreenLoaded(screenName, containerInfo, 0))
    }

    protected open fun setResultAndFinish() {
        setResult(Activity.RESULT_OK, Intent().apply {
            // Returns 0 when there is no pager.
            putExtra(RESULT_CURRENT_INDEX, viewPager?.currentItem ?: 0)
        })
        finish()
    }

    protected val imageUriTransformer: ImageUriTransformer get() =
        injected.imageUriTransformer
    protected val imageLoader: ImageLoader get() =
        injected.imageLoader
    protected val textScale: TextScale get() =
        injected.textScale
    protected val eventBus: EventBus get() =
        injected.eventBus

    /**
     * Field-injection target filled by newsKitComponent.inject in onCreate.
     */
    class Injected {
        @Inject
        lateinit var imageUriTransformer: ImageUriTransformer

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var textScale: TextScale

        @Inject
        lateinit var eventBus: EventBus
    }

    protected open inner class Adapter(protected val list: List<ImageData>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int = list.size

        /**
         * Case-insensitive suffix test. "photo.GIF" takes the GIF holder, while "a.gif?x=1" does
         * not end in .gif and goes to the subsampling holder.
         */
        override fun getItemViewType(position: Int): Int {
            return if (list[position].image.url.endsWith(".gif", true)) VIEW_TYPE_GIF else VIEW_TYPE
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position])
        }

        /**
         * Any view type other than VIEW_TYPE_GIF inflates the subsampling layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                VIEW_TYPE_GIF -> {
                    inflater.inflate(
                        R.layout.item_fullscreen_gallery_gif,
                        parent, false
                    ).run { GifViewHolder(this) }
                }
                else -> {
                    inflater.inflate(
                        R.layout.item_fullscreen_gallery, parent, false
                    ).run { SubsampleViewHolder(this) }
                }
            }
        }
    }

    /**
     * Each new holder sets its caption white and subscribes it to textScale with the activity's
     * colorStyles.
     */
    protected abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        protected val captionTextView: TextView = itemView.findViewById(R.id.caption)

        /**
         * The tap toggles both controls together: a visible caption hides the caption and the
         * dismiss view, otherwise both are shown. The listener is installed once here even though
         * subclasses narrow the type through their own getters.
         */
        protected open val imageView: View = itemView.findViewById<View>(R.id.image).apply {
            setDebouncedClickListener {
                val visible = captionTextView.visibility == View.VISIBLE
                dismissView?.visibility = if (visible) View.GONE else View.VISIBLE
                setCaptionVisibility(!visible)
            }
        }

        /**
         * Built on the first bind; accessibilityConfig matches the keys "caption" and "image", and
         * "image" targets the whole item view.
         */
        open val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit> by lazy {
            mapOf(
                "caption" to assignAccessibility(captionTextView),
                "image" to assignAccessibility(itemView)
            )
        }

        init {
            captionTextView.setTextColor(Color.WHITE)
            textScale.subscribe(captionTextView, colorStyles)
        }

        /**
         * Returns a deferred setter that does nothing when the view is null.
         */
        protected fun assignAccessibility(view: View?): (AccessibilityItem) -> Unit {
            return {
                view?.run {
                    isFocusable = true
                    contentDescription = it.description
                }
            }
        }

        /**
         * Each bind makes the caption visible again, so a recycled holder whose caption was hidden
         * by a tap starts shown.
         */
        open fun bind(imageData: ImageData) {
            imageData.accessibilityConfig?.run { bind(viewToAccessibilityMap) }

            captionTextView.visibility = View.VISIBLE
            captionTextView.text = imageData.caption
        }

        open fun setCaptionVisibility(visible: Boolean) {
            captionTextView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    protected open inner class SubsampleViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The image view in item_fullscreen_gallery must be a SubsamplingScaleImageView, or this
         * cast throws.
         */
        override val imageView: SubsamplingScaleImageView
            get() = super.imageView as SubsamplingScaleImageView

        init {
            // Double tap zooms in and centres on the tapped point
            imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        }

        override fun bind(imageData: ImageData) {
            super.bind(imageData)
            val imageUrl = imageData.image.url

            imageView.run {
                // The decoder factory is set before setImage so this load decodes through the
                // image loader. Disabling tiling decodes the whole image at once.
                setBitmapDecoderFactory(imageLoader.createDecoderFactory(itemView.context, imageUrl))
                setImage(ImageSource.uri(imageUrl).tilingDisabled())
            }
        }
    }

    protected open inner class GifViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The image view in the GIF layout must be an ImageView, or this cast throws.
         */
        override val imageView: ImageView
            get() = super.imageView as ImageView

        override fun bind(imageData: ImageData) {
            super.bind(imageData)
            // Glide ties the request to the view, and a new into on a recycled view replaces its
            // earlier request.
            Glide.with(imageView).asGif().load(imageData.image.url).into(imageView)
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder.
         */
        protected const val VIEW_TYPE = 0
        protected const val VIEW_TYPE_GIF = 1

        /** Container info as [java.io.Serializable] */
        const val EXTRA_CONTAINER_INFO = "containerInfo"
        /** image data list as [java.io.Serializable] */
        const val EXTRA_IMAGE_DATA = "imageData"
        /** Initial index for the carousel */
        const val EXTRA_CURRENT_INDEX = "currentIndex"
        /** Index of the current image, returned as the result */
        const val RESULT_CURRENT_INDEX = "currentIndex"
        /**
         * Read as a Serializable map of caption color styles, or an empty map when it is absent.
         */
        const val EXTRA_COLOR_STYLE = "colorStyle"
    }
}
