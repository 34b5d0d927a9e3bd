/*
 * Turns screen type strings and URLs into Android intents for this app, on top of a shared helper
 * base class. createTheaterTypeIntent maps known type names to this app's activities and hands
 * every other type to the parent. createWebViewIntent first tries createSpecialUrlIntent, so
 * matching app deep links and Play Store links become view intents, and only the remaining URLs
 * reach the parent's web view intent.
 */
package com.news.metroreel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.news.metroreel.comments.ui.MECommentsCollectionActivity
import com.news.metroreel.ui.MEDefaultArticleActivity
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.ui.MEGamesActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.metroreel.ui.horoscopes.MEHoroscopeArticleActivity
import com.news.metroreel.ui.horoscopes.MEHoroscopesHomeActivity
import com.news.metroreel.ui.photogallery.MEPhotoGalleryCollectionActivity
import com.news.metroreel.ui.photogallery.MEPhotoGalleryHomeCollectionActivity
import com.news.metroreel.ui.photogallery.MEPhotoGalleryNoToolbarArticleActivity
import com.news.metroreel.ui.sport.MESportsLiveScoresActivity
import com.news.metroreel.ui.sport.MESportsStatisticsActivity
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.JavascriptConfig
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.web.WebViewActivity
import com.sylavel.newscomau.app.ui.collection.SubCategoryCollectionActivityPodcast
import com.sylavel.newskit.ui.misc.intent.IntentHelperImpl

class MEIntentHelper(val context: Context, videoUriTransformer: VideoUriTransformer) : IntentHelperImpl(context, videoUriTransformer) {

    /**
     * Overrides the web view activity class that the base helper exposes.
     */
    override val webViewActivity: Class<out WebViewActivity> = MEWebviewActivity::class.java

    override fun createTheaterTypeIntent(type: String): Intent {
        // Matching is exact and case-sensitive. An unlisted type such as "video" goes to the
        // parent, which decides the result.
        return when (type) {

            "sportStatisticsCollection" -> Intent(context, MESportsStatisticsActivity::class.java)
            "sportsLiveScoresActivity" -> Intent(context, MESportsLiveScoresActivity::class.java)
            "article" -> Intent(context, MEDefaultArticleActivity::class.java)
            "collection" -> Intent(context, MEDefaultCollectionActivity::class.java)
            "horoscopesHomeActivity" -> Intent(context, MEHoroscopesHomeActivity::class.java)
            "horoscopeArticle" -> Intent(context, MEHoroscopeArticleActivity::class.java)
            // This type string comes from the activity's own constant, not a literal.
            MEGamesActivity.TYPE -> Intent(context, MEGamesActivity::class.java)
            "subCategoryCollectionTheaterPodcast" -> Intent(context, SubCategoryCollectionActivityPodcast::class.java)
            "comments" -> Intent(context, MECommentsCollectionActivity::class.java)
            "photoGalleryHomeActivity" -> Intent(context, MEPhotoGalleryHomeCollectionActivity::class.java)
            "photoGalleryActivity" -> Intent(context, MEPhotoGalleryCollectionActivity::class.java)
            "photoGalleryNoToolbarActivity" -> Intent(context, MEPhotoGalleryNoToolbarArticleActivity::class.java)
            else -> super.createTheaterTypeIntent(type)
        }
    }

    // Builds a view intent for app deep links and Play Store links; returns null for any other url
    fun createSpecialUrlIntent(url: String): Intent? {

        // Stays null unless one of the branches below matches, and that null lets
        // createWebViewIntent fall back to the parent.
        var intent: Intent? = null

        val scheme = context.getString(R.string.app_scheme)

        val appActions = arrayOf(
                context.getString(R.string.app_action_section),
                context.getString(R.string.app_action_article),
                context.getString(R.string.app_action_gallery),
                context.getString(R.string.app_action_podcast))

        val uri = Uri.parse(url)


        // A deep link needs both the app scheme and a host equal to one of the four action
        // strings. For example, a URL with the app scheme but an unlisted host skips this branch,
        // fails the store prefix test and returns null.
        if (uri.scheme == scheme && appActions.contains(uri.host)) {

            intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
        } else if (url.startsWith("https://play.google.com/store")) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // Restricting the intent to the store app's package stops the link from resolving to a
            // browser or another handler.
            intent.setPackage("com.android.vending")
        }

        return intent
    }

    override fun createWebViewIntent(url: String, injectedJsAndroid: List<JavascriptConfig>?, containerInfo: ContainerInfo?, isJavascriptEnabled: Boolean, isMultipleWindowsSupported: Boolean, isDomStorageEnabled: Boolean, bundle: Bundle?): Intent {

        // The parent's intent is built only when no special intent was produced. For special URLs
        // the script, container and settings arguments are not used.
        return createSpecialUrlIntent(url) ?: super.createWebViewIntent(url, injectedJsAndroid, containerInfo, isJavascriptEnabled, isMultipleWindowsSupported, isDomStorageEnabled, bundle)
    }
}
