package com.news.screens.ui.misc.intent

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.ImageData
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.styles.ColorStyle

import java.io.File

/**
 * Help create Intent for different Android components
 */
interface IntentHelper {

    /**
     * Declared in the companion, so implementors refer to it as
     * IntentHelper.Companion.AndroidComponentType, as the stub does.
     */
    companion object {
        /**
         * Activity is the default for the two-argument createTheaterTypeIntent. A call that passes
         * only a type resolves to the one-argument overload, because Kotlin prefers the candidate
         * that needs no default values. That overload may therefore behave differently from
         * passing Activity explicitly.
         */
        enum class AndroidComponentType { Activity, Fragment }
    }

    /**
     * Creates intents to app settings screen
     *
     * @param bundle bundle extras to add to intent
     */
    fun createAppSettingsIntent(bundle: Bundle? = null): Intent?

    /**
     * Creates a intent for the deep link to external component
     *
     * @param uri the deep link uri
     * @param colorStyles map of color styles
     */
    fun createDeepLinkIntent(uri: Uri, colorStyles: Map<String, ColorStyle> = emptyMap()): Intent

    /**
     * Creates an intent to see an item in a gallery
     */
    @Deprecated(
        message = "Since v0.19.20. Use createImageGalleryIntent() instead"
    )
    /**
     * Takes exactly the same parameters as createImageGalleryIntent. containerInfo has no default
     * and comes after the defaulted index, so a caller that skips index must name containerInfo,
     * and must pass it even when it is null. Defaults declared in this interface apply to every
     * implementation, since Kotlin overrides cannot declare their own. Changing a default here
     * therefore changes behaviour for all implementors at once.
     */
    fun createGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int = 0,
        containerInfo: ContainerInfo?,
        bundle: Bundle? = null
    ): Intent

    /**
     * Creates an intent to native player
     *
     * @param huluUrl url
     */
    fun createHuluPlayerIntent(huluUrl: String, bundle: Bundle? = null): Intent

    /**
     * Creates an intent to native player
     *
     * @param url url
     */
    fun createVideoIntent(url: String, initialVolume: Float? = null, bundle: Bundle? = null): Intent

    /**
     * Creates an intent to see an item in a gallery
     *
     * @param imageData list of [ImageData]
     * @param index index associated with item to be shown first
     */
    fun createImageGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int = 0,
        containerInfo: ContainerInfo?,
        bundle: Bundle? = null
    ): Intent

    /**
     * Creates an intent for the theater type
     *
     * @param type theater type to look for
     */
    fun createTheaterTypeIntent(type: String): Intent?

    /**
     * Creates an intent for the theater type
     *
     * @param type theater type to look for
     * @param componentType component type target
     */
    fun createTheaterTypeIntent(
        type: String,
        componentType: AndroidComponentType = AndroidComponentType.Activity
    ): Intent?

    /**
     * Creates an intent for twitter links
     */
    fun createTwitterIntent(uri: Uri, bundle: Bundle? = null): Intent

    /**
     * Creates an intent to screen container
     *
     * @param type theater type to look for
     * @param screenIds list of identifiers of the screen container
     * @param colorStyles map of color styles
     * @param extras extra [Bundle] parameters
     */
    fun createScreenIntent(
        type: String,
        screenIds: List<String> = emptyList(),
        colorStyles: Map<String, ColorStyle> = emptyMap(),
        screenId: String? = null,
        theaterId: String? = null,
        title: String? = null,
        extras: Bundle? = null
    ): Intent?

    /**
     * Creates an intent to share a quote
     *
     * @param shareQuoteText text of the quote
     * @param screenId identifier of the screen container
     * @param colorStyles map of color styles
     * @param extras extra [Bundle] parameters
     */
    fun createShareQuoteIntent(
        shareQuoteText: String,
        theaterId: String? = null,
        screenId: String,
        colorStyles: Map<String, ColorStyle> = emptyMap(),
        extras: Bundle? = null
    ): Intent?

    /**
     * Preview a file
     *
     * @param file location of the file on internal storage
     */
    fun createOpenFileIntent(file: File): Intent?

    /**
     * Determines whether there is an activity on the device that can handle a particular intent.
     *
     * @param intent intent to check
     */
    fun isIntentSafe(intent: Intent): Boolean

    /**
     * Creates an intent to WebView
     *
     * @param url url to be load in the WebView
     * @param injectedJsAndroid a set of url patterns associated with javascript to be injected
     * @param containerInfo the containerInfo map of the WebView
     * @param isJavascriptEnabled to enable or disable the javascript in the [android.webkit.WebView]
     * @param isMultipleWindowsSupported to enable or disable multiple windows support in the [android.webkit.WebView]
     * @param isDomStorageEnabled to enable or disable DOM storage API in the [android.webkit.WebView]
     */
    fun createWebViewIntent(
        url: String,
        injectedJsAndroid: List<JavascriptConfig>? = null,
        containerInfo: ContainerInfo? = null,
        isJavascriptEnabled: Boolean = false,
        isMultipleWindowsSupported: Boolean = false,
        isDomStorageEnabled: Boolean = false,
        bundle: Bundle? = null
    ): Intent
}
