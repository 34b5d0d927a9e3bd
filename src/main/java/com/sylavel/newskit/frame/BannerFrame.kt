/*
 * Shows a tappable banner image in a screen of frames and opens the banner's target when it is
 * tapped. Factory builds a BannerFrame from params under the "banner" key, and ViewHolderFactory
 * inflates a layout whose root view is the NCImageView that ViewHolder binds. On bind, the holder
 * loads the image and sets a click handler that picks a file, an embedded web view or an external
 * app by target type. File targets go through the injected FileRepository, which the frame's init
 * fills from the application component, and unbind cancels any file fetch still pending.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.TargetType
import com.news.screens.ui.NCImageView
import com.news.screens.util.Util
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.BannerFrameParams
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.data.repository.repositories.FileRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Named

open class BannerFrame(
    context: Context,
    params: BannerFrameParams
) : Frame<BannerFrameParams>(context, params) {

    open class Factory : FrameFactory<BannerFrameParams> {
        override fun make(context: Context, params: BannerFrameParams): Frame<*> = BannerFrame(context, params)
        override fun paramClass() = BannerFrameParams::class.java
        override fun typeKey() = "banner"
    }

    /**
     * Holder filled by field injection in init; openFile reads its fileRepository, which is
     * lateinit and so only usable after inject has run.
     */
    private val bannerFrameInjected = Injected()

    /**
     * The cast throws ClassCastException unless the application object is a NewsKitApplication, so
     * the frame cannot be built in any other app.
     */
    init {
         (
            context.applicationContext as NewsKitApplication
        ).newsKitComponent.inject(bannerFrameInjected)
    }

    override val viewType: String
        get() = VIEW_TYPE_BANNER

    open class Injected {
        @Inject @Named("media_repository") lateinit var fileRepository: FileRepository
    }

    /**
     * A banner has no text, so there are no text styles to apply.
     */
    override fun setFrameTextStyle() {
    }

    companion object {
        private const val VIEW_TYPE_BANNER = "BannerFrame.VIEW_TYPE_BANNER"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            val view = inflater.inflate(R.layout.banner_frame, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes() = arrayOf(VIEW_TYPE_BANNER)
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BannerFrame>(itemView) {

        /**
         * Casts the inflated root itself, so the root view of banner_frame must be an NCImageView
         * or building the holder throws.
         */
        open val imageView: NCImageView = itemView as NCImageView

        /**
         * Adds an "image" key to the inherited map so that accessibility items named image are
         * applied to the image view.
         */
        private val viewToAccessibilityMap: Map<String, (AccessibilityItem)->Unit> = super.getViewToAccessibilityMap() + mapOf(
            Pair("image", assignAccessibility(imageView))
        )

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        override fun bind(frame: BannerFrame) {
            super.bind(frame)

            val params = frame.params

            // Lets the view resize to keep the loaded image's aspect ratio.
            imageView.adjustViewBounds = true
            params.image?.let { imageView.applyImageParams(it) }

            // Opens the banner target as a file, in the embedded web view or in an external app
            imageView.setOnClickListener { view ->
                val url = params.target?.url ?: return@setOnClickListener
                // A null url returns earlier, so the tap does nothing.
                when {
                    // Any type other than FILE or EMBEDDED, including a null target type, opens
                    // the url externally.
                    params.target?.type == TargetType.FILE -> openFile(frame, url, view)
                    params.target?.type == TargetType.EMBEDDED -> launchEmbeddedIntent(frame, url)
                    else -> launchUrlIntent(url)
                }
            }

            val image = params.image
            if (image == null) {
                Timber.w("image is null, skipping addImageRequest.")
                return
            }
            // Only reached with a non-null image; the two callbacks just log whether loading
            // succeeded or failed.
            addImageRequest(
                frame.imageLoader.loadInto(
                    image,
                    imageView,
                    { Timber.d("Loaded image %s", image) },
                    { Timber.w("Failed to load image %s", image) }
                )
            )
        }

        open fun openFile(frame: BannerFrame, url: String, view: View) {
            // Fetches the file on the frame's high-priority scheduler and handles the result on
            // the main thread, because handling it starts an activity or shows a toast. The
            // subscription is kept in disposable so unbind can cancel it. Errors are logged in
            // doOnError and then absorbed by the empty error handler passed to subscribe.
            disposable.add(
                frame.bannerFrameInjected.fileRepository
                    .get(url, HashMap())
                    .subscribeOn(frame.schedulersProvider?.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { savedFile -> openAvailableFile(savedFile, frame, view) }
                    .doOnError { Timber.e(it, "Failed to open file $url") }
                    .subscribe({ }, { }))
        }


        /**
         * A SavedFile without a local copy is logged and ignored, so the tap has no visible
         * effect.
         */
        open fun openAvailableFile(savedFile: SavedFile, frame: BannerFrame, view: View) {
            val localFile = savedFile.localFile
            if (localFile == null) {
                Timber.w("localFile is null, skipping.")
                return
            }
            openFileIntent(frame, localFile, view)
        }

        open fun openFileIntent(frame: BannerFrame, localFile: File, view: View) {
            // A null intent from createOpenFileIntent means nothing can open the file, which the
            // user sees as a short toast naming it.
            val intent = frame.intentHelper.createOpenFileIntent(localFile)
            if (intent == null) {
                Toast.makeText(
                    view.context,
                    view.context.getString(R.string.nk_error_cant_open_file, localFile.name),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                view.context.startActivity(intent)
            }
        }

        open fun launchUrlIntent(url: String?) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Browsers read this extra to tag the launch with this app's package name, so links
            // from this app can reuse one browser window.
            intent.putExtra(
                "com.android.browser.application_id",
                imageView.context.packageName
            )

            // The activity starts only when Util.isIntentSafe accepts the intent; otherwise the
            // tap is just logged.
            if (Util.isIntentSafe(intent, imageView.context)) {
                imageView.context.startActivity(intent)
            } else {
                Timber.e("No activity available to handle this intent")
            }
        }

        open fun launchEmbeddedIntent(frame: BannerFrame, url: String) {
            // Only the url is passed; every other argument to createWebViewIntent is null or
            // false.
            imageView.context.startActivity(
                frame.intentHelper.createWebViewIntent(
                    url, null, null, false, false, false, null
                )
            )
        }

        override fun unbind() {
            super.unbind()

            // Clearing disposable cancels any file fetch still running, so a recycled holder does
            // not open a file for its old frame; the image drawable is released as well.
            disposable.clear()
            imageView.setImageDrawable(null)
        }
    }
}
