/*
 * Holds a frame's background and margin settings as a required default Layout plus optional
 * portrait and landscape overrides. Each orientation-taking getter returns the matching override's
 * value when the given orientation matches and that override is set; otherwise it returns the
 * value from default. The copy constructor builds new Layout objects instead of sharing the
 * source's. Because identifier and default are lateinit, they must be assigned before the copy
 * constructor or any getter reads them.
 */
package com.news.screens.models.styles

import android.content.res.Configuration
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class FrameStyle :
    Serializable,
    com.news.screens.repository.typeadapter.Verifiable {

    /**
     * Frame style identifier.
     */
    lateinit var identifier: String

    /**
     * Required fallback for every getter; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var default: Layout

    var portrait: Layout? = null

    var landscape: Layout? = null

    constructor()

    /**
     * Each non-null override gets its own new Layout, and a null override stays null.
     */
    constructor(from: FrameStyle) {
        this.identifier = from.identifier
        this.default = Layout(from.default)
        this.portrait = from.portrait?.let { Layout(it) }
        this.landscape = from.landscape?.let { Layout(it) }
    }

    @Deprecated(
        message = "Since v0.19.9. Use constructor() instead"
    )
    /**
     * Leaves default unassigned, so the getters throw until it is set.
     */
    constructor(identifier: String) {
        this.identifier = identifier
    }

    @Deprecated(
        message = "Since v0.19.17",
        replaceWith = ReplaceWith("getBackgroundColor(context.orientation)")
    )
    val backgroundColor: String?
        get() = default.backgroundColor

    /**
     * Only the override's presence is checked, not its field. A portrait Layout whose
     * backgroundColor is null therefore yields null rather than the default colour. For
     * ORIENTATION_LANDSCAPE with landscape null, the default colour is returned.
     */
    fun getBackgroundColor(orientation: Int): String? {
        if (orientation == Configuration.ORIENTATION_PORTRAIT && portrait != null) {
            return portrait?.backgroundColor
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && landscape != null) {
            return landscape?.backgroundColor
        }

        return default.backgroundColor
    }

    fun getBackgroundColorID(orientation: Int): String? {
        if (orientation == Configuration.ORIENTATION_PORTRAIT && portrait != null) {
            return portrait?.backgroundColorID
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && landscape != null) {
            return landscape?.backgroundColorID
        }

        return default.backgroundColorID
    }

    fun getBackgroundGradientID(orientation: Int): String? {
        if (orientation == Configuration.ORIENTATION_PORTRAIT && portrait != null) {
            return portrait?.backgroundGradientID
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && landscape != null) {
            return landscape?.backgroundGradientID
        }

        return default.backgroundGradientID
    }

    @Deprecated(
        message = "Since v0.19.17",
        replaceWith = ReplaceWith("getMargins(context.orientation)")
    )
    val margins: Margin
        get() = default.margins

    /**
     * Here the fallback applies whenever the chosen override is absent, and also for any
     * orientation other than portrait or landscape. Layout.margins is non-null, so an existing
     * override always supplies its own margins.
     */
    fun getMargins(orientation: Int): Margin {
        return when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portrait?.margins
            Configuration.ORIENTATION_LANDSCAPE -> landscape?.margins
            else -> null
        } ?: default.margins
    }

    /**
     * One set of frame appearance values. It is used as the default and as each orientation
     * override.
     */
    open class Layout : Serializable, Verifiable {

        /**
         * Frame's margins.
         */
        var margins: Margin = Margin()

        /**
         * Frame background color
         */
        @ColorString
        var backgroundColor: String? = null

        var backgroundColorID: String? = null

        /**
         * Identifier of the frame background gradient
         */
        var backgroundGradientID: String? = null

        constructor()

        /**
         * Builds a new Margin from the source's margins. The nullable string fields are copied as
         * they are.
         */
        constructor(from: Layout) {
            backgroundColor = from.backgroundColor
            backgroundColorID = from.backgroundColorID
            margins = Margin(from.margins)
            backgroundGradientID = from.backgroundGradientID
        }

    }

}
