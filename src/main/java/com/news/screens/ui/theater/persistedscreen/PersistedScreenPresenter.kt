package com.news.screens.ui.theater.persistedscreen

import android.util.Log
import android.view.ViewGroup

import com.news.screens.di.HasScreenKitTheaterComponent
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView

import timber.log.Timber

/**
 * Positions the persisted screen according to a given [PersistedScreenConfig]
 * ([Theater.PersistedScreenMode]/[Theater.PersistedScreenPosition]). The positioning itself is
 * delegated to the [PersistedScreenPositioner] injected through [screenKitTheaterComponentImpl].
 *
 * @property persistedScreenView The parent [PersistedScreenView] that holds the persisted screen's
 * [ViewGroup]'s that are about to be mutated
 */
open class PersistedScreenPresenter constructor(
    screenKitTheaterComponentImpl: HasScreenKitTheaterComponent,
    val persistedScreenView: PersistedScreenView
) {
    /**
     * Lazily initialized and injected sub component
     */
    private val injected by lazy {
        // The inject call fills the holder's lateinit persistedScreenPositioner. Reading it before
        // inject has run would throw UninitializedPropertyAccessException, so the holder is only
        // reachable through this lazy block.
        PersistedScreenPresenterInjected().also {
            screenKitTheaterComponentImpl.theaterSubcomponent.inject(it)
        }
    }

    /**
     * Current [PersistedScreenConfig] if there is one.
     */
    var currentPersistedScreenConfig: PersistedScreenConfig? = null
        /**
         * Only positionPersistedScreen writes this, and only after a Success. A Failure leaves the
         * previous config in place, and the value stays null until the first successful
         * positioning.
         */
        private set

    /**
     * Initializes the positioner with the [persistedScreenView].
     */
    init {
        // This runs during construction, so the lazy injection happens as soon as the presenter is
        // built. The positioner is bound to this view before any positioning call can reach it.
        injected.persistedScreenPositioner.init(persistedScreenView)
    }


    /**
     * Bottom navigation tabs' mode aware positioning of the Persisted Screen View.
     * The provided [persistedScreenPositioner] handles the real implementation and
     * rules while this function is responsible to provide existing containers only.
     *
     * @param persistedScreenContainer The [ViewGroup] to be mutated
     * @param persistedScreenConfig the current [PersistedScreenConfig]
     * @param persistedScreenPositioner reference to [injected] configuration and positioning retainer
     */
    private fun onPositionPersistedScreenRelativeToBottomTabs(
        persistedScreenContainer: ViewGroup,
        persistedScreenConfig: PersistedScreenConfig,
        persistedScreenPositioner: PersistedScreenPositioner
    ): PersistedScreenPositioner.Result =
        persistedScreenPositioner.doBottomTabsPositioning(
            persistedScreenContainer = persistedScreenContainer,
            persistedScreenPosition = persistedScreenConfig.position,
            persistedScreenMode = persistedScreenConfig.mode
        )

    /**
     * Top navigation tabs' mode aware positioning of the Persisted Screen View.
     * The provided [persistedScreenPositioner] handles the real implementation and
     * rules while this function is responsible to provide existing containers only.
     *
     * @param persistedScreenContainer The [ViewGroup] to be mutated
     * @param persistedScreenConfig the current [PersistedScreenConfig]
     * @param persistedScreenPositioner reference to [injected] configuration and positioning retainer
     */
    private fun onPositionPersistedScreenRelativeToTopTabs(
        persistedScreenContainer: ViewGroup,
        persistedScreenConfig: PersistedScreenConfig,
        persistedScreenPositioner: PersistedScreenPositioner
    ): PersistedScreenPositioner.Result =
        persistedScreenPositioner.doTopTabsPositioning(
            persistedScreenContainer = persistedScreenContainer,
            persistedScreenPosition = persistedScreenConfig.position,
            persistedScreenMode = persistedScreenConfig.mode
        )

    /**
     * Public and convenient method making the application of
     * the given [PersistedScreenConfig] easier.
     *
     * @param persistedScreenConfig the current [PersistedScreenConfig]
     */
    fun movePersistedScreenByConfig(persistedScreenConfig: PersistedScreenConfig): PersistedScreenPositioner.Result =
        positionPersistedScreen(persistedScreenConfig)

    /**
     * This will position the current [PersistedScreenView] based on the given
     * [PersistedScreenConfig.mode] and [PersistedScreenConfig.position]
     */
    open fun positionPersistedScreen(
        persistedScreenConfig: PersistedScreenConfig
    ): PersistedScreenPositioner.Result {
        Timber.d(
            "Attempting to position PersistedScreen ViewGroup with the config [%s]",
            persistedScreenConfig.toString()
        )

        // The container is nullable. When it is null the let block is skipped and result stays
        // null, which the normalization below turns into a
        // PersistedScreenContainerNotFoundException Failure. The when is used as a value with no
        // else branch, so a new PersistedScreenPosition will not compile until it is routed here.
        val result: PersistedScreenPositioner.Result? = persistedScreenView
            .persistedScreenContainer?.let { persistedScreenContainer ->
                when (persistedScreenConfig.position) {
                    // Both top positions take the same path. The positioner tells above from below
                    // by the position passed inside the config.
                    Theater.PersistedScreenPosition.AboveTopTab,
                    Theater.PersistedScreenPosition.BelowTopTab -> {
                        onPositionPersistedScreenRelativeToTopTabs(
                            persistedScreenContainer = persistedScreenContainer,
                            persistedScreenConfig = persistedScreenConfig,
                            persistedScreenPositioner = injected.persistedScreenPositioner
                        )
                    }

                    // Both bottom positions take the same path, mirroring the top-tab branch.
                    Theater.PersistedScreenPosition.AboveBottomTab,
                    Theater.PersistedScreenPosition.BelowBottomTab -> {
                        onPositionPersistedScreenRelativeToBottomTabs(
                            persistedScreenContainer = persistedScreenContainer,
                            persistedScreenConfig = persistedScreenConfig,
                            persistedScreenPositioner = injected.persistedScreenPositioner
                        )
                    }

                }.also { result ->
                    if (result is PersistedScreenPositioner.Result.Success) {
                        // The config is recorded only once the positioner reports Success, so
                        // currentPersistedScreenConfig reflects what was actually applied.
                        currentPersistedScreenConfig = persistedScreenConfig
                        // This replaces any message the positioner put on its Success, because
                        // Result.message is mutable.
                        result.message =
                            "Successfully applied the PersistedScreenConfig [$persistedScreenConfig]"
                    }
                }
            }

        // Normalize
        val wrappedResult: PersistedScreenPositioner.Result =
            result ?: PersistedScreenPositioner.Result.Failure(
                PersistedScreenPositioner.PersistedScreenContainerNotFoundException()
            )

        // Success is logged at DEBUG and every Failure at ERROR, including a missing container. A
        // Failure's message can be null when its exception carried none.
        Timber.log(
            if (wrappedResult is PersistedScreenPositioner.Result.Success) {
                Log.DEBUG
            } else {
                Log.ERROR
            }, wrappedResult.message
        )

        // Append normalized value to log and return it for the caller's logic
        return wrappedResult
    }
}
