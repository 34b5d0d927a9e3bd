/*
 * Builds the Intents that open this app's own screens (video, Hulu, galleries, web view, theaters,
 * share quote) and outside handlers (app settings, file viewer, Twitter). Most builders first copy
 * the caller's Bundle and then put their own fixed keys, so a caller value under the same key is
 * overwritten. Intents meant for other apps go through isIntentSafe, which asks the PackageManager
 * for matches; these builders either return null or fall back when nothing matches.
 * createShareQuoteIntent is built on createScreenIntent, which is built on
 * createTheaterTypeIntent, and then swaps the component.
 */
package com.sylavel.newskit.ui.misc.intent

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.ImageData
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.styles.ColorStyle
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.video.VideoPlayerActivity
import com.news.screens.ui.web.WebViewActivity
import com.sylavel.newskit.R
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.sylavel.newskit.ui.share.ShareQuoteTheaterActivity
import com.sylavel.newskit.ui.video.HuluPlayerActivity
import java.io.File
import java.util.Locale

/**
 * The open class-valued properties let a subclass send the builders to its own activity subclasses
 * without overriding the methods.
 */
open class IntentHelperImpl(protected val ctx: Context, protected val videoUriTransformer: VideoUriTransformer) : IntentHelper {
    companion object {
        const val TWITTER_PACKAGE = "com.twitter.android"
    }

    open val huluPlayerActivity: Class<out HuluPlayerActivity> = HuluPlayerActivity::class.java
    open val imageGalleryActivity: Class<out FullscreenImageGalleryActivity> = FullscreenImageGalleryActivity::class.java
    open val galleryActivity: Class<out FullscreenGalleryActivity> = FullscreenGalleryActivity::class.java
    open val videoPlayerActivity: Class<out VideoPlayerActivity> = VideoPlayerActivity::class.java
    open val webViewActivity: Class<out WebViewActivity> = WebViewActivity::class.java

    /**
     * The data URI "package:<own package name>" targets this app's details page. The method
     * returns null when no activity resolves it, so callers must handle null.
     */
    override fun createAppSettingsIntent(bundle: Bundle?): Intent? {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", ctx.packageName, null)
        if (bundle != null) intent.putExtras(bundle)
        return if (isIntentSafe(intent)) intent else null
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities declaring the DEFAULT category, which is the set
     * startActivity uses for implicit intents. The int-flag overload is deprecated on newer API
     * levels, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun isIntentSafe(intent: Intent): Boolean {
        val activities = ctx.packageManager
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY)
        return activities.isNotEmpty()
    }

    override fun createVideoIntent(url: String, initialVolume: Float?, bundle: Bundle?): Intent {
        // The raw URL is passed through the transformer before parsing. A null initialVolume is
        // handed to the extras builder unchanged.
        val wrappedUrl = videoUriTransformer.transform(url)
        return Intent(ctx, videoPlayerActivity)
                .putExtras(VideoPlayerActivity.ExtrasBuilder(Uri.parse(wrappedUrl), bundle)
                        .apply { this.initialVolume = initialVolume }
                        .build())
    }

    override fun createHuluPlayerIntent(huluUrl: String, bundle: Bundle?): Intent {
        val intent = Intent(ctx, huluPlayerActivity)
        if (bundle != null) intent.putExtras(bundle)
        // This is put after the caller's bundle, so it replaces any "hulu_url" the caller
        // supplied.
        intent.putExtra("hulu_url", huluUrl)
        return intent
    }

    override fun createImageGalleryIntent(imageData: List<ImageData>, colorStyles: Map<String, ColorStyle>, index: Int, containerInfo: ContainerInfo?, extras: Bundle?): Intent {
        val intent = Intent(ctx, imageGalleryActivity)
        // When extras is given, that Bundle itself is filled rather than a copy, so the caller's
        // object gains these keys. The list and map are copied into ArrayList and HashMap because
        // putSerializable needs Serializable types. A null containerInfo is stored as null.
        val bundle: Bundle = if (extras == null) Bundle() else extras
        bundle.putSerializable("imageData", ArrayList(imageData))
        bundle.putSerializable("colorStyle", HashMap(colorStyles))
        bundle.putInt("currentIndex", index)
        bundle.putSerializable("containerInfo", containerInfo)
        intent.putExtras(bundle)
        return intent
    }

    /**
     * This matches createImageGalleryIntent key for key. Only the target activity differs.
     */
    override fun createGalleryIntent(imageData: List<ImageData>, colorStyles: Map<String, ColorStyle>, index: Int, containerInfo: ContainerInfo?, extras: Bundle?): Intent {
        val intent = Intent(ctx, galleryActivity)
        val bundle: Bundle = if (extras == null) Bundle() else extras
        bundle.putSerializable("imageData", ArrayList(imageData))
        bundle.putSerializable("colorStyle", HashMap(colorStyles))
        bundle.putInt("currentIndex", index)
        bundle.putSerializable("containerInfo", containerInfo)
        intent.putExtras(bundle)
        return intent
    }

    override fun createOpenFileIntent(file: File): Intent? {
        // The authority must match a FileProvider declared as "<package name>.fileprovider".
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, getMimeType(uri))
            // The read grant lets the receiving app open the content URI. NO_HISTORY keeps the
            // viewer out of the back stack. Assigning flags replaces any set earlier.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        return if (isIntentSafe(intent)) intent else null
    }

    /**
     * FileProvider URIs use the content scheme, so the resolver answers for them. Other URIs are
     * typed by extension, for example "notes.PDF" gives "pdf" and then "application/pdf". Unknown
     * types return null.
     */
    protected open fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = ctx.contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.getDefault()))
        }
        return mimeType
    }

    override fun createWebViewIntent(url: String, injectedJsAndroid: List<JavascriptConfig>?, containerInfo: ContainerInfo?, isJavascriptEnabled: Boolean, isMultipleWindowsSupported: Boolean, isDomStorageEnabled: Boolean, bundle: Bundle?): Intent {
        return Intent(ctx, webViewActivity).also {
            // The caller's extras go in first, so the fixed keys below override any duplicates.
            // "Script" is only added when a list is given, copied into an ArrayList.
            bundle?.let { extras -> it.putExtras(extras) }
            it.putExtra("Web Url", url)
            injectedJsAndroid?.let { injectedJs -> it.putExtra("Script", ArrayList(injectedJs)) }
            it.putExtra("Container info", containerInfo)
            it.putExtra("js enabled", isJavascriptEnabled)
            it.putExtra("multi window support", isMultipleWindowsSupported)
            it.putExtra("dom storage enabled", isDomStorageEnabled)
        }
    }

    override fun createTheaterTypeIntent(
        type: String,
        componentType: IntentHelper.Companion.AndroidComponentType
    ): Intent {
        // Only the type string decides, and componentType is not read. For example, "video" throws
        // UnsupportedOperationException.
        return when(type) {
            "collection" -> Intent(ctx, CollectionTheaterActivity::class.java)
            "article" -> Intent(ctx, ArticleTheaterActivity::class.java)
            else -> {
                throw UnsupportedOperationException("Unsupported theater type `$type`")
            }
        }
    }

    /**
     * This overload defaults the component type to Activity.
     */
    override fun createTheaterTypeIntent(type: String): Intent = createTheaterTypeIntent(type, IntentHelper.Companion.AndroidComponentType.Activity)

    override fun createScreenIntent(type: String, screenIds: List<String>, colorStyles: Map<String, ColorStyle>, screenId: String?, theaterId: String?, title: String?, extras: Bundle?): Intent {
        // An unsupported type throws here, before the extras are touched. A given extras Bundle is
        // filled in place.
        val intent = createTheaterTypeIntent(type)
        val bundle: Bundle = extras ?: Bundle()
        bundle.putString(TheaterActivity.TITLE, title)
        bundle.putString(TheaterActivity.TARGET_SCREEN_ID, screenId)
        bundle.putString(TheaterActivity.THEATER_ID, theaterId)
        bundle.putStringArrayList(TheaterActivity.SCREEN_IDS, ArrayList(screenIds))
        bundle.putSerializable(TheaterActivity.COLOR_STYLES, HashMap(colorStyles))
        intent.putExtras(bundle)
        return intent
    }

    override fun createDeepLinkIntent(uri: Uri, colorStyles: Map<String, ColorStyle>): Intent {
        throw UnsupportedOperationException()
    }

    override fun createTwitterIntent(uri: Uri, bundle: Bundle?): Intent {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (bundle != null) intent.putExtras(bundle)
        // The intent is first pinned to the Twitter app. If that is not installed, clearing the
        // package turns it back into a plain VIEW intent that any handler, such as a browser, may
        // take. setPackage returns the same intent.
        intent.setPackage(TWITTER_PACKAGE)
        return if (isIntentSafe(intent)) intent else intent.setPackage(null)
    }

    override fun createShareQuoteIntent(shareQuoteText: String, theaterId: String?, screenId: String, colorStyles: Map<String, ColorStyle>, extras: Bundle?): Intent {
        // Passing "article" keeps createTheaterTypeIntent from throwing and yields a one-screen
        // theater titled from R.string.share_quote.
        val intent = createScreenIntent("article",
                listOf(screenId),
                colorStyles, screenId,
                theaterId,
                ctx.getString(R.string.share_quote),
                extras)
        intent.putExtra("SHARE_QUOTE_TEXT", shareQuoteText)
        // Replacing the component after the extras are built opens ShareQuoteTheaterActivity
        // instead of ArticleTheaterActivity, keeping every extra.
        intent.component = ComponentName(ctx, ShareQuoteTheaterActivity::class.java)
        return intent
    }
}
