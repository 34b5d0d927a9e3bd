package com.news.screens.ui.theater.persistedscreen.position

import android.view.View
import android.view.ViewGroup

import com.news.screens.models.base.Theater

/**
 * Contract for all sub components implementing this interface
 * in order to be Dependency injectable
 */
interface PersistedScreenPositioner {

    /**
     * Implementation dependency
     */
    fun getContentViewGroup(): ViewGroup

    /**
     * Implementation dependency
     */
    fun getTopAnchorView(): View

    /**
     * @see PersistedScreenView
     */
    fun init(persistedScreenView: PersistedScreenView)

    /**
     * Resets all view specific additions to
     * factory defaults
     *
     * @param topTabsContainer The [ViewGroup] which contains the top navigation tabs to reset
     *
     * @see [PersistedScreenView.topTabsContainer]
     */
    fun resetTopTabs(topTabsContainer: ViewGroup)

    /**
     * Similar to [resetTopTabs] but for [PersistedScreenView.bottomTabsContainer] specifically
     *
     * @param bottomTabsContainer The [ViewGroup] which contains the bottom navigation bar
     *
     * @see [PersistedScreenView.bottomTabsContainer]
     */
    fun resetBottomTabs(bottomTabsContainer: ViewGroup)

    /**
     * Positions the [persistedScreenContainer] above the [topTabsContainer]
     *
     * @param persistedScreenMode The [Theater.PersistedScreenMode] that's about to be applied
     * @param topTabsContainer The [ViewGroup] which holds top navigation tabs
     * @param persistedScreenContainer The current [ViewGroup] containing the persisted screen
     * @param contentViewGroup The [ViewGroup] containing the content
     *
     * @return The [Result] of the positioning
     *
     * @see [positionBelowTopTab]
     * @see [positionAboveBottomTabs]
     * @see [positionBelowBottomTabs]
     */
    fun positionAboveTopTab(
        persistedScreenMode: Theater.PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    /**
     * Similar to [positionAboveTopTab] but positions the [persistedScreenContainer]'s [ViewGroup]
     * below the [topTabsContainer]
     *
     * @see [positionAboveTopTab]
     * @see [positionAboveBottomTabs]
     * @see [positionBelowBottomTabs]
     */
    fun positionBelowTopTab(
        persistedScreenMode: Theater.PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    /**
     * Similar to [positionAboveTopTab] but positions the [persistedScreenContainer]
     * above the [bottomTabsContainer]
     *
     * @see [positionAboveTopTab]
     * @see [positionBelowTopTab]
     * @see [positionBelowBottomTabs]
     */
    fun positionAboveBottomTabs(
        persistedScreenMode: Theater.PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    /**
     * Similar to [positionAboveBottomTabs] but the [persistedScreenContainer] will be drawn
     * below the [bottomTabsContainer] instead
     *
     * @see [positionAboveTopTab]
     * @see [positionBelowTopTab]
     * @see [positionAboveBottomTabs]
     */
    fun positionBelowBottomTabs(
        persistedScreenMode: Theater.PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    /**
     * Positions the [persistedScreenContainer] relative to the top tabs
     */
    fun doTopTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: Theater.PersistedScreenPosition,
        persistedScreenMode: Theater.PersistedScreenMode
    ): Result

    /**
     * Positions the [persistedScreenContainer] relative to the bottom tabs
     */
    fun doBottomTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: Theater.PersistedScreenPosition,
        persistedScreenMode: Theater.PersistedScreenMode
    ): Result

    /**
     * Resulting state of any call to this interface
     *
     * @property message an optional message which will end up in the logs. Primarily used by
     * implementations of this interface
     * @property throwable If present, contains further details about the occuring error scenario.
     *
     */
    sealed class Result private constructor(
        var message: String?,
        var throwable: Throwable?
    ) {
        /**
         * These strings are the default messages of the exception classes below. Failure copies
         * exception.message into Result.message, so they are what the presenter ends up logging.
         * Result's constructor is private, so Failure and Success are its only variants. Both
         * message and throwable are var and can be overwritten after creation; the presenter does
         * this for Success.
         */
        companion object {
            /**
             * This is the default for ConfigurationNotSupportedException, raised when a position
             * and mode pair is rejected. A more specific reason can be passed in its place.
             */
            const val CONFIG_NOT_SUPPORTED = "Configuration not supported"

            /**
             * This is the default for PersistedScreenContainerNotFoundException. The presenter
             * produces it when PersistedScreenView.persistedScreenContainer is null at positioning
             * time, before any positioner method is called.
             */
            const val PERSISTED_SCREEN_CONTAINER_NOT_FOUND =
                "Can't place Persisted Screen. The ViewGroup containing the Persisted Screen could not be found"

            /**
             * This is the default for TopTabsNotFoundException, meaning the top tabs container did
             * not exist when the operation ran.
             */
            const val TOP_TABS_NOT_FOUND =
                "Could not find top tabs containing ViewGroup"

            /**
             * This is the default for BottomTabsNotFoundException, the bottom-tabs counterpart of
             * TOP_TABS_NOT_FOUND.
             */
            const val BOTTOM_TABS_NOT_FOUND =
                "Could not find bottom tabs containing ViewGroup"
        }

        /**
         * Failed result carrying the [exception]
         *
         * @param exception The error occurred
         */
        class Failure(
            exception: Throwable
        ) : Result(
            message = exception.message,
            throwable = exception
        )

        /**
         * Successful result
         */
        class Success(
            message: String = "Success!"
        ) : Result(
            message = message,
            throwable = null
        )
    }

    /**
     * Case: The [PersistedScreenView.topTabsContainer] does not exist at operation time
     */
    class TopTabsNotFoundException(
        message: String = Result.TOP_TABS_NOT_FOUND
    ) : Throwable(
        message = message
    )

    /**
     * Case: The [PersistedScreenView.bottomTabsContainer] does not exist at operation time
     */
    class BottomTabsNotFoundException(
        message: String = Result.BOTTOM_TABS_NOT_FOUND
    ) : Throwable(
        message = message
    )

    /**
     * Indicates a configuration [PersistedScreenPosition] in combination with a [PersistedScreenMode]
     * is not supported.
     *
     * @param message The detailed reason explaining why the current config isn't supported
     */
    class ConfigurationNotSupportedException(
        message: String = Result.CONFIG_NOT_SUPPORTED
    ) : Throwable(
        message = message
    )

    /**
     * Case: the [PersistedScreenView.persistedScreenContainer] was not found
     */
    class PersistedScreenContainerNotFoundException(
        message: String = Result.PERSISTED_SCREEN_CONTAINER_NOT_FOUND
    ) : Throwable(
        message = message
    )
}
