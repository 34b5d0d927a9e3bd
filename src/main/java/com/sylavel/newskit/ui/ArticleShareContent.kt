/*
 * Builds an ACTION_SEND share intent for an article from the values collected by the nested
 * Builder, then starts it, optionally wrapped in a chooser, and posts a ShareEvent. Construction
 * injects the bitmap, event, image and version helpers through the application's component, so the
 * application context must implement HasNewsKitComponent. startShare gives prepareIntent a
 * listener, and prepareIntent calls it once the intent is complete. That happens either at once or
 * after a thumbnail has been loaded and saved off the main thread. Subclasses can replace the
 * dispatchers and the intent type.
 */
package com.sylavel.newskit.ui

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.EventBus
import com.news.screens.events.ShareEvent
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.bitmaps.BitmapSaver
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class ArticleShareContent protected constructor(builder: Builder) {

    companion object {
        const val INTENT_TYPE = "text/plain"
        const val IMAGES_DIR = "images"
    }

    /**
     * Open so a subclass can change where the thumbnail continuation runs and where the bitmap is
     * written to disk.
     */
    protected open val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    protected open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The component fills this in init, and the getters below read its lateinit fields, so reading
     * them before injection throws UninitializedPropertyAccessException.
     */
    private val injected = Injected()

    protected val bitmapSaver get() = injected.bitmapSaver
    protected val eventBus get() = injected.eventBus
    protected val imageLoader get() = injected.imageLoader
    protected val versionChecker get() = injected.versionChecker

    protected val text = builder.text
    protected val title = builder.title

    protected val context = builder.context

    protected val imageUri = builder.imageUri
    protected val thumbnailUrl = builder.thumbnailUrl

    protected val subject = builder.subject

    protected val containerInfo = builder.containerInfo

    protected val withChooser = builder.withChooser

    /**
     * A cast failure throws ClassCastException here when the application context does not
     * implement HasNewsKitComponent.
     */
    init {
        (builder.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(injected)
    }

    /**
     * Serves as the MIME type for the plain send, and for setDataAndType when a thumbnail is
     * attached on Q or newer.
     */
    open val intentType = INTENT_TYPE

    interface PrepareIntentListener {
        fun onIntentPrepared(intent: Intent)
    }

    class Injected {
        @Inject
        lateinit var bitmapSaver: BitmapSaver

        @Inject
        lateinit var eventBus: EventBus

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var versionChecker: VersionChecker
    }

    /**
     * An explicit imageUri takes precedence and is attached synchronously. Otherwise a
     * thumbnailUrl is fetched asynchronously, and with neither the text-only intent is delivered
     * at once. Each shown path ends in a single listener call.
     */
    protected open fun prepareIntent(listener: PrepareIntentListener) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // NEW_TASK lets the intent start from the builder's context even when that context is not
        // an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION

        intent.putExtra(android.content.Intent.EXTRA_TITLE, title)
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
        intent.type = intentType

        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            listener.onIntentPrepared(intent)
        } else {
            if (thumbnailUrl != null) {
                imageLoader.loadBitmapAsync(
                    context,
                    thumbnailUrl,
                    object : ImageLoader.BitmapCallback {
                        override fun onError() {
                            // A failed thumbnail does not cancel the share: the intent still goes
                            // out, only without an image.
                            Timber.e("Article share: Thumbnail failed to load for $thumbnailUrl")
                            listener.onIntentPrepared(intent)
                        }

                        override fun onSuccess(bitmap: Bitmap) {
                            // The bitmap is written on backgroundDispatcher and the rest resumes
                            // on mainDispatcher, so the listener, and the startActivity in
                            // startShare, are called there.
                            CoroutineScope(mainDispatcher).launch {
                                val uri = withContext(backgroundDispatcher) {
                                    bitmapSaver.save(context, bitmap, IMAGES_DIR)
                                }
                                // If the save yields null, no image is attached, and the text-only
                                // intent is still delivered below.
                                uri?.let {
                                    // On Q or newer, access to the saved uri is granted to each
                                    // activity matching the intent, and the uri is also set as
                                    // data and ClipData. Older versions only get EXTRA_STREAM. The
                                    // query runs before setDataAndType, so matching uses the type
                                    // without the uri.
                                    if (versionChecker.isQOrNewer()) {
                                        val list = context.packageManager.queryIntentActivities(
                                            intent,
                                            PackageManager.MATCH_DEFAULT_ONLY
                                        )
                                        for (resInfo in list) {
                                            context.grantUriPermission(
                                                resInfo.activityInfo.packageName,
                                                it,
                                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            )
                                        }
                                        intent.setDataAndType(it, intentType)
                                        // Putting the uri in ClipData makes the grant flags on the
                                        // intent apply to it as well.
                                        intent.clipData = ClipData.newUri(
                                            context.contentResolver,
                                            "thumbnail",
                                            it
                                        )
                                    } else {
                                        intent.putExtra(Intent.EXTRA_STREAM, it)
                                    }
                                }
                                listener.onIntentPrepared(intent)
                            }
                        }
                    })
            } else {
                listener.onIntentPrepared(intent)
            }
        }
    }

    @Deprecated("this method is a no-op")
    fun clear() {
        // this method is a no-op
    }

    open fun startShare() {
        prepareIntent(object : PrepareIntentListener {
            override fun onIntentPrepared(intent: Intent) {
                // The chooser is a new intent and needs its own NEW_TASK flag. The inner intent's
                // flags are not its launch flags.
                val shareIntent = if (withChooser) {
                    Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else intent

                context.startActivity(shareIntent)
                // The event is sent right after startActivity returns, so it is also sent when the
                // user dismisses the chooser. It is not sent if startActivity throws.
                eventBus.send(ShareEvent(containerInfo))
            }
        })
    }

    /**
     * context and containerInfo are required. Every other field defaults to null except
     * withChooser, which defaults to true. The setters return the builder for chaining, and create
     * always yields the base class.
     */
    class Builder(val context: Context, val containerInfo: ContainerInfo) {

        var imageUri: Uri? = null
            private set

        var subject: String? = null
            private set

        var text: String? = null
            private set

        var thumbnailUrl: String? = null
            private set

        var title: String? = null
            private set

        var withChooser: Boolean = true
            private set

        fun setImageUri(imageUri: Uri?) = apply {
            this.imageUri = imageUri
        }

        fun setSubject(subject: String?) = apply {
            this.subject = subject
        }

        fun setText(text: String?) = apply {
            this.text = text
        }

        fun setThumbnailUrl(thumbnailUrl: String?) = apply {
            this.thumbnailUrl = thumbnailUrl
        }

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setWithChooser(withChooser: Boolean) = apply {
            this.withChooser = withChooser
        }

        fun create(): ArticleShareContent {
            return ArticleShareContent(this)
        }
    }

}
