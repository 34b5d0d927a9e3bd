/*
 * Renders an article image preview and, on tap, opens a photo gallery screen through the router.
 * The factory builds the frame from its params. The frame's viewType reduces the style to one of
 * four keys, and the view holder factory maps that key to a layout. bind wires a debounced click
 * that picks the gallery activity name, optional toolbar extras and a theater id. It also styles
 * the thumbnail card corners, the divider and an optional footmark icon from the same params.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.metroreel.MENewskitAppMetaData
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.ui.photogallery.MEPhotoGalleryCollectionActivity
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.models.styles.EffectType
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.frame.DebouncedOnClickListener

open class MEImagePreviewFrame(context: Context, frameParams: MEImagePreviewFrameParams) :
    BaseArticleFrame<MEImagePreviewFrameParams>(context, frameParams) {

    class Factory : FrameFactory<MEImagePreviewFrameParams> {
        override fun typeKey(): String = FRAME_FACTORY_TYPE_KEY
        override fun paramClass(): Class<MEImagePreviewFrameParams> = MEImagePreviewFrameParams::class.java
        override fun make(context: Context, params: MEImagePreviewFrameParams) = MEImagePreviewFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<MEImagePreviewFrameViewHolder> {

        override fun getViewTypes(): Array<String> = VIEW_TYPE_LAYOUT_MAP.keys.toTypedArray()

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): MEImagePreviewFrameViewHolder {
            return MEImagePreviewFrameViewHolder(inflater.inflate(getLayoutId(viewTypeId), parent, false))
        }

        /**
         * Falls back in two steps. An unknown key gets the first map value, which is the default
         * layout because mapOf keeps insertion order. A null key gets the default layout directly.
         */
        fun getLayoutId(viewTypeId: String?): Int {
            return viewTypeId?.let {
                VIEW_TYPE_LAYOUT_MAP[it] ?: VIEW_TYPE_LAYOUT_MAP.values.toTypedArray()[0]
            } ?: R.layout.frame_metros_imagepreview
        }
    }

    open class MEImagePreviewFrameViewHolder(itemView: View) : BaseArticleFrame.ViewHolder(itemView) {

        private val footmark: FrameLayout? = itemView.findViewById(R.id.article_footmark)
        private val footmarkImg: ImageView? = itemView.findViewById(R.id.article_footmark_img)

        /**
         * Only a frame whose effect type is PARALLAX exposes the whole item view as the parallax
         * target. Any other frame, or no frame at all, gets null.
         */
        override fun getParallaxView(): View? {
            val view = itemView
            return if (frame?.params?.effect?.type == EffectType.PARALLAX) {
                view
            } else {
                null
            }
        }

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            val params = frame.params as MEImagePreviewFrameParams
            itemView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {

                    // Without an article id the tap does nothing.
                    val articleId = params.articleId ?: return

                    val container = frame.container
                    val containerInfo = frame.containerInfo

                    // With no container the list holds just this article, so it is not empty. A
                    // container's own list may be empty, and the isNotEmpty check below then skips
                    // navigation.
                    val screenIds: MutableList<String> = container?.screenIds?.toMutableList()
                        ?: mutableListOf(articleId)
                    // Whether or not the list contains the article, the current id ends up equal
                    // to the article id.
                    val currentId = screenIds.firstOrNull { it == articleId }
                        ?: articleId

                    val intent: Pair<String, Bundle?>

                    // Gallery and header styles open the activity without a toolbar, while default
                    // and embedded gallery open the plain one. Any other style, including null,
                    // opens it with extras that turn on the toolbar image and title and turn off
                    // the bottom bar.
                    when (params.style) {
                        VIEW_TYPE_GALLERY,
                        VIEW_TYPE_HEADER -> {
                            intent = "photoGalleryNoToolbarActivity" to null
                        }
                        VIEW_TYPE_DEFAULT,
                        VIEW_TYPE_EMBEDDED_GALLERY -> {
                            intent = "photoGalleryActivity" to null
                        }
                        else -> {
                            intent = "photoGalleryActivity" to Bundle().apply {
                                putBoolean("INTENT_EXTRA_USES_TOOLBAR_IMAGE", true)
                                putBoolean("INTENT_EXTRA_USES_TOOLBAR_TITLE", true)
                                putBoolean("INTENT_EXTRA_USES_BOTTOM_BAR", false)
                            }
                        }
                    }

                    // The router must be an MERouter, since the cast throws otherwise.
                    if (screenIds.isNotEmpty()) {
                        (frame.router as MERouter).goToScreen(
                            this@MEImagePreviewFrameViewHolder.itemView.context,
                            screenIds,
                            colorStyles,
                            currentId,
                            if (params.style == VIEW_TYPE_EMBEDDED_GALLERY) {
                                // Embedded galleries go to the app's photo gallery theater.
                                getDefaultPhotoGalleryTheaterId()
                            } else {
                                // Every other style resolves a full-screen theater from the
                                // container info.
                                getDefaultFullScreenPhotosTheaterId(containerInfo)
                            },
                            intent.first,
                            null,
                            intent.second
                        )
                    }
                }
            })

            // Card view

            itemView.findViewById<ImageView>(R.id.article_frame_thumbnail).parent.let {
                // The corner radius is applied only when the thumbnail's parent is a CardView and
                // the params carry a radius, which is given in dp.
                if (it is CardView) {
                    params.imageCornerRadius?.let { cornerRadius ->
                        it.setRadius(itemView.context.dpToPx(cornerRadius).toFloat())
                    }
                }
            }

            // customize divider

            dividerView?.apply {
                // A divider configuration sets the height from its width in dp. Without one the
                // divider collapses to zero height.
                params.dividerConfiguration?.let {
                    layoutParams.height = itemView.context.dpToPx(it.width)
                } ?: run {
                    layoutParams.height = 0
                }

                // Color.parseColor throws on a malformed color string. A missing color yields
                // white.
                params.dividerConfiguration?.color?.let {
                    setBackgroundColor(Color.parseColor(it))
                } ?: run {
                    setBackgroundColor(Color.WHITE)
                }

                // When a label is present, the divider is inset on both sides by the label's left
                // padding, so padding 16 px gives margins 16, 0, 16, 0. The divider's layout
                // params must be ConstraintLayout params.
                labelView?.let {
                    val start = it.paddingLeft
                    val lp = (layoutParams as ConstraintLayout.LayoutParams)
                    lp.setMargins(start, 0, start, 0)
                }
            }

            // The footmark container is styled only when the icon, the footmark image view and the
            // container all exist. The icon image still loads without a style or container, as
            // long as the footmark image view is present.
            params.icon?.let { imageContainer ->
                footmarkImg?.let { footmarkImage ->
                    footmark?.let { frameLayout ->
                        imageContainer.style?.let { style ->
                            style.backgroundColor?.let { backgroundColor ->
                                frameLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                            }
                            // Style margins become padding of the footmark container, with each
                            // side converted from dp.
                            style.margins?.let { margins ->
                                frameLayout.setPadding(
                                    frameLayout.context.dpToPx(margins.left),
                                    frameLayout.context.dpToPx(margins.top),
                                    frameLayout.context.dpToPx(margins.right),
                                    frameLayout.context.dpToPx(margins.bottom))
                            }
                        }
                    }

                    frame.imageLoader.loadInto(imageContainer.image, footmarkImage)
                }
            }
        }

        /**
         * Uses the photo gallery theater from the app metadata when that metadata is
         * MENewskitAppMetaData and the value is set; otherwise it uses "photo-gallery". The cast
         * needs a bound frame whose context is a TheaterActivity and throws otherwise.
         */
        internal fun getDefaultPhotoGalleryTheaterId() =
            ((frame as BaseArticleFrame<ArticleFrameParams>?)?.context as TheaterActivity)
                .app?.metadata?.let { it as? MENewskitAppMetaData }?.deepLinkingPhotoGalleryTheater
                ?: "photo-gallery"

        /**
         * Uses the container's own id as the theater unless the container sits in the photo
         * gallery theater or has no id. Those cases take the hosting collection activity's
         * full-screen theater, or "photos" outside one. For example, a container with id "sport"
         * in theater "home" yields "sport".
         */
        internal fun getDefaultFullScreenPhotosTheaterId(containerInfo: ContainerInfo?): String =
            when {
                containerInfo?.theater == getDefaultPhotoGalleryTheaterId() -> {
                    ((itemView.context) as? MEPhotoGalleryCollectionActivity)?.fullScreenPhotosTheaterId ?: "photos"
                }
                containerInfo?.id == null -> {
                    ((itemView.context) as? MEPhotoGalleryCollectionActivity)?.fullScreenPhotosTheaterId ?: "photos"
                }
                else -> containerInfo.id
            }
    }

    /**
     * Known styles pass through unchanged, and null or unknown styles become the default key. This
     * way the view holder factory always receives a key from its map.
     */
    override val viewType: String get() = when (params.style) {
        VIEW_TYPE_DEFAULT,
        VIEW_TYPE_GALLERY,
        VIEW_TYPE_HEADER,
        VIEW_TYPE_EMBEDDED_GALLERY -> { params.style!! }
        else -> VIEW_TYPE_DEFAULT
    }

    companion object {
        /**
         * Key under which the factory registers this frame type.
         */
        const val FRAME_FACTORY_TYPE_KEY = "metrosImagePreview"
        const val VIEW_TYPE_GALLERY: String = "gallery"
        const val VIEW_TYPE_HEADER: String = "header"
        const val VIEW_TYPE_EMBEDDED_GALLERY: String = "embeddedGallery"

        /**
         * The default key is derived from the class's simple name rather than written as a
         * literal.
         */
        val VIEW_TYPE_DEFAULT: String = MEImagePreviewFrame::class.java.simpleName + ".VIEW_TYPE"

        /**
         * Entry order matters, because getLayoutId uses the first entry as its fallback layout.
         */
        val VIEW_TYPE_LAYOUT_MAP = mapOf(
            VIEW_TYPE_DEFAULT to R.layout.frame_metros_imagepreview,
            VIEW_TYPE_HEADER to R.layout.frame_metros_imagepreview_header,
            VIEW_TYPE_GALLERY to R.layout.frame_metros_imagepreview_gallery,
            VIEW_TYPE_EMBEDDED_GALLERY to R.layout.frame_metros_imagepreview_embedded_gallery
        )
    }
}
