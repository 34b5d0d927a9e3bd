/*
 * Implements every IntentHelper method by throwing UnsupportedOperationException, so it builds no
 * intents and answers no queries. Most overrides narrow the return type to Nothing, which tells
 * Kotlin callers holding this concrete type that the call never returns. The one-argument
 * createTheaterTypeIntent keeps a non-null Intent instead. Code that reaches any method here must
 * catch the exception or be given another implementation.
 */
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
 * Holds no state, so one instance behaves the same wherever it is passed.
 */
class StubIntentHelper : IntentHelper {
    override fun createAppSettingsIntent(bundle: Bundle?): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createDeepLinkIntent(uri: Uri, colorStyles: Map<String, ColorStyle>): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createHuluPlayerIntent(huluUrl: String, bundle: Bundle?): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createVideoIntent(url: String, initialVolume: Float?, bundle: Bundle?): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * Declared as Intent rather than Nothing, yet it throws like the rest, so a caller checking
     * the nullable interface result for null never reaches that check.
     */
    override fun createTheaterTypeIntent(type: String): Intent {
        throw UnsupportedOperationException()
    }

    /**
     * The Activity default for componentType comes from the interface, because an override cannot
     * redeclare defaults. The call throws whatever target is passed.
     */
    override fun createTheaterTypeIntent(
        type: String,
        componentType: IntentHelper.Companion.AndroidComponentType
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createTwitterIntent(uri: Uri, bundle: Bundle?): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * This deprecated overload throws just as createImageGalleryIntent does.
     */
    override fun createGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int,
        containerInfo: ContainerInfo?,
        bundle: Bundle?
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createImageGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int,
        containerInfo: ContainerInfo?,
        bundle: Bundle?
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createScreenIntent(
        type: String,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle>,
        screenId: String?,
        theaterId: String?,
        title: String?,
        extras: Bundle?
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createShareQuoteIntent(
        shareQuoteText: String,
        theaterId: String?,
        screenId: String,
        colorStyles: Map<String, ColorStyle>,
        extras: Bundle?
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createWebViewIntent(
        url: String,
        injectedJsAndroid: List<JavascriptConfig>?,
        containerInfo: ContainerInfo?,
        isJavascriptEnabled: Boolean,
        isMultipleWindowsSupported: Boolean,
        isDomStorageEnabled: Boolean,
        bundle: Bundle?
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun createOpenFileIntent(file: File): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * Even this boolean query throws rather than returning false, so it cannot be used to guard
     * launching an intent.
     */
    override fun isIntentSafe(intent: Intent): Nothing {
        throw UnsupportedOperationException()
    }
}
