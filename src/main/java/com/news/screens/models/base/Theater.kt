package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * Root layout object.
 *
 * A [Theater] holds the *[screens]* to be rendered and the *[navigations]*
 * options to move between layouts.
 */
open class Theater<ScreenType : Screen<*>, Metadata> : Serializable, Verifiable {

    /**
     * Theater identifier.
     */
    lateinit var id: String

    /**
     * Theater type.
     */
    lateinit var type: String

    /**
     * List of navigation options that allow to move between [Theater].
     */
    var navigations: List<Navigation>? = null

    var screens: List<ScreenType>? = null

    /**
     * The JSON key "screenIds" fills this field, while "screen_ids" fills the separate screenIds
     * property.
     */
    @SerializedName("screenIds")
    private var _screensIds: List<String>? = null

    // Falls back to the ids of the screens when no explicit ids are set
    var screensIds: List<String>
        get() = _screensIds
            ?: screens?.map { screen ->
                screen.id
            } ?: emptyList()
        set(value) {
            // An explicit list, even an empty one, stops the fallback to the screens' ids.
            _screensIds = value
        }

    /**
     * Only deserialization or the copy constructor sets this from outside.
     */
    @SerializedName("screen_ids")
    var screenIds: List<String>? = null
        private set

    var baseUrl: String? = null

    /**
     * Theater metadata.
     */
    var metadata: Metadata? = null

    /**
     * Theater level [Style].
     */
    var styles: Style? = null

    /**
     * Layouts used in the theater.
     */
    var layouts: Layouts? = null

    /**
     * Entity tag of the theater.
     */
    var etag: String? = null

    /**
     * List of screen info: Screen id and its following domains
     */
    var screenInfo: List<ScreenInfo>? = null

    /**
     * When specified, this screen will be the one rendered as persisted view(Header, footer)
     */
    var persistedScreen: Screen<*>? = null

    /**
     * States how the persisted screen should persist
     */
    var persistedScreenMode: PersistedScreenMode? = null

    /**
     * When specified, position of the persisted screen relative to the top or bottom tab
     */
    var persistedScreenPosition: PersistedScreenPosition? = null

    constructor()

    /**
     * Lists are copied, but their elements are shared. Styles, layouts and the persisted screen
     * get their own copies, and metadata is shared.
     */
    constructor(from: Theater<ScreenType, Metadata>) {

        // Both lateinit fields must be set on the source, or this read throws.
        id = from.id
        type = from.type

        navigations = from.navigations?.toList()
        screens = from.screens?.toList()
        // Copies the backing field rather than the getter, so a copy without explicit ids keeps
        // falling back to its own screens.
        _screensIds = from._screensIds?.toList()
        screenIds = from.screenIds?.toList()
        baseUrl = from.baseUrl
        metadata = from.metadata
        styles = from.styles?.let { Style(it) }
        layouts = from.layouts?.let { Layouts(it) }
        etag = from.etag
        screenInfo = from.screenInfo?.toList()
        persistedScreen = from.persistedScreen?.let { Screen(it) }
        persistedScreenMode = from.persistedScreenMode
        persistedScreenPosition = from.persistedScreenPosition
    }

    @Deprecated(
        message = "Since v0.19.10. Use constructor() instead"
    )
    /**
     * Leaves every other field null.
     */
    constructor(id: String, type: String) {
        this.id = id
        this.type = type
    }

    @Suppress("UNCHECKED_CAST")
    fun setCastedScreens(list: List<Screen<*>>?) {
        // ScreenType is erased at runtime, so the cast is checked only against Screen.
        screens = list?.mapNotNull { it as? ScreenType }
    }

    /**
     * Enum represents the mode of a persisted [Screen]
     *
     * [FIXED] persisted screen is not touched by the filters updates
     *
     * [OVERLAY] persisted screen has the filter refresh mechanism
     */
    enum class PersistedScreenMode {
        /**
         * Gson maps these lowercase JSON values to the constants. Unknown values give null.
         */
        @SerializedName("fixed")
        FIXED,
        @SerializedName("overlay")
        OVERLAY
    }

    enum class PersistedScreenPosition {
        @SerializedName("aboveTopTab")
        AboveTopTab,
        @SerializedName("belowTopTab")
        BelowTopTab,
        @SerializedName("aboveBottomTab")
        AboveBottomTab,
        @SerializedName("belowBottomTab")
        BelowBottomTab
    }
}
