@file:JvmName("ArticleHtmlUtils")

package app.webutil

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import app.logging2.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import java.io.File

/**
 * Prefixes the links of the HTML content with the base URL.
 *
 * The replacement is done only when the content contains `<a href` and contains
 * no "http", "https" or "mailto:" anywhere.
 *
 * @param htmlContent The HTML content to process
 * @param baseUrl The base URL to prepend
 * @return The processed HTML content, or the original content when nothing was replaced
 */
fun fixRelativeLinks(htmlContent: String, baseUrl: String): String {
    // The whole content is checked, so one absolute or mailto link anywhere disables all
    // rewriting.
    return if (htmlContent.contains("<a href") && !htmlContent.contains("http") &&
        !htmlContent.contains("https") && !htmlContent.contains("mailto:")
    ) {
        // Only double-quoted hrefs are prefixed. For example, with base B, `<a href="/news">`
        // becomes `<a href="B/news">`.
        htmlContent.replace("<a href=\"", "<a href=\"$baseUrl")
    } else {
        htmlContent
    }
}

/**
 * Saves a dynamic splash image from a URL to local storage
 *
 * The image is downloaded again only when the URL differs from the last saved one
 * or the local file is not a valid image. An empty URL clears the saved URL.
 *
 * @param context Application context
 * @param fileName Local file name to save the image as
 * @param imageUrl URL to download the image from
 */
fun saveSplashImage(context: Context, fileName: String, imageUrl: String?) {
    val appPreferenceManager = AppPreferenceManager(context)

    // A null or empty URL clears the stored URL.
    if (imageUrl == null || imageUrl.isEmpty()) {
        appPreferenceManager.saveSplashImageUrl("")
        return
    }

    val lastSavedImageUrl = appPreferenceManager.savedSplashImageUrl() ?: ""
    val localFile = File(context.filesDir, fileName)

    // The image is fetched again when the URL changed or the local file is missing or has no
    // readable bounds.
    if (imageUrl != lastSavedImageUrl || !isValidImageFile(localFile)) {
        // The application context ties the request to the app's lifecycle instead of the caller's.
        Glide.with(context.applicationContext)
            .downloadOnly()
            .load(imageUrl)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    try {
                        val destinationFile = File(context.filesDir, fileName)
                        // The existing file is overwritten. The URL is saved only after the copy
                        // succeeds, so a failed copy leads to another download next time.
                        resource.copyTo(destinationFile, true)
                        appPreferenceManager.saveSplashImageUrl(imageUrl)
                    } catch (e: Exception) {
                        Logger2.forest.error(e, "Failed to save dynamic splash image")
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}

/**
 * Checks if a file exists and contains a valid image
 */
fun isValidImageFile(file: File): Boolean {
    if (!file.exists() || file.length() <= 0) {
        return false
    }

    // Only the bounds are decoded; a file without readable dimensions is not an image
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // With inJustDecodeBounds no pixels are allocated. An undecodable file leaves the width and
    // height non-positive.
    BitmapFactory.decodeFile(file.absolutePath, options)
    return options.outWidth > 0 && options.outHeight > 0
}

/**
 * Opens the deep link of a specific article
 *
 * Starts an ACTION_VIEW intent for the URI "<appScheme>://article/<articleId>".
 *
 * @param context Context used to start the activity
 * @param articleId The unique identifier of the article to open
 * @param appScheme The URI scheme used for deep linking the app
 */
fun openArticleDeepLink(context: Context, articleId: String, appScheme: String) {
    val deepLinkUrl = String.format("%s://article/%s", appScheme, articleId)
    val deepLinkUri = Uri.parse(deepLinkUrl)
    context.startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri))
}
