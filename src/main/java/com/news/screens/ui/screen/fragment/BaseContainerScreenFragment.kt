/*
 * Hosts a subclass-built screen view inside a container layout nested in a theater fragment, and
 * shares that theater's view model for the app, the theater and the saved screen state. On attach
 * it injects dependencies, then builds a ScreenViewModel from the params and registers it as a
 * lifecycle observer. On view creation the screen view is added to the screen FrameLayout and
 * given the container id, so later lookups can find it. Its state is saved to the outgoing bundle,
 * and to the parent view model when the visible page's view is destroyed. Menu callbacks are
 * forwarded to the view model.
 */
package com.news.screens.ui.screen.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.news.screens.R
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.news.screens.util.extensions.lazyNotThreadSafe
import javax.inject.Inject

/**
 * Base fragment that hosts a screen view inside a container layout.
 */
abstract class BaseContainerScreenFragment @JvmOverloads constructor(@LayoutRes val layoutId: Int = R.layout.fragment_screen_container_view) :
    Fragment(layoutId) {

    /**
     * Filled by inject(), so screenViewModelFactoryProvider is only usable from onAttach onwards.
     */
    private val injected = Injected()

    /**
     * Assigned in onAttach; reading it earlier throws because it is lateinit.
     */
    protected lateinit var viewModel: ScreenViewModel
        private set

    protected val screenViewModelFactoryProvider: ScreenViewModelFactoryProvider
        get() = injected.screenViewModelFactoryProvider

    /**
     * Screen parameters read from the fragment arguments.
     */
    protected val params by lazyNotThreadSafe {
        // Evaluated on first read; throws when arguments are absent or hold another type under
        // ARG_SCREEN_FRAGMENT_PARAMS.
        arguments?.getSerializable(ARG_SCREEN_FRAGMENT_PARAMS) as? ScreenFragmentParams
            ?: throw IllegalArgumentException(
                "ScreenFragment arguments must contain valid ScreenFragmentParams"
            )
    }

    /**
     * @return ActionBar used by this screen
     */
    abstract val actionBar: ActionBar?

    /**
     * @return App held by the parent theater's view model
     */
    val app: App<*>?
        get() = parentViewModel?.data?.value?.first

    protected open val applicationHandler: ApplicationHandler? = null

    /**
     * Resolves the id assigned in onViewCreated; null before the view exists or after it is
     * destroyed.
     */
    protected open val containerView: BaseContainerView<*>?
        get() = getView()?.findViewById(R.id.screen_container_view_id)

    abstract val barStyleKey: String?

    /**
     * Color styles from the params, falling back to the app's color styles.
     */
    open val colorStyles: Map<String, ColorStyle>
        get() = params.colorStyles.takeIf { it.isNotEmpty() }
            ?: app?.styles?.colorStyles?.associateBy(ColorStyle::identifier)
            ?: emptyMap()

    /**
     * Null without a parent fragment; theaterFragment's cast throws if the parent is not a
     * BaseTheaterFragment.
     */
    protected val parentViewModel: TheaterViewModel?
        get() = theaterFragment?.viewModel

    /**
     * @return Theater of the screen loaded by this fragment
     */
    val theater: Theater<*, *>?
        get() = parentViewModel?.data?.value?.second

    /**
     * @return Theater fragment containing this fragment
     */
    val theaterFragment: BaseTheaterFragment?
        get() = parentFragment as BaseTheaterFragment?

    /**
     * Builds the screen view placed inside the container.
     */
    abstract fun buildScreenView(savedInstanceState: Bundle?): View

    /**
     * Scoped to this fragment's own store, with a factory chosen for the current params.
     */
    protected open fun initViewModel(): ScreenViewModel = ViewModelProvider(
        viewModelStore,
        screenViewModelFactoryProvider.get(params)
    ).get(ScreenViewModel::class.java)

    protected open fun inject() {
        (requireContext().applicationContext as HasScreenKitComponent)
            .screenKitComponent
            .inject(injected)
    }

    /**
     * With screensIds [a, b, c] and screenId b, this is true only while the parent's selected
     * pager index is 1.
     */
    protected open fun isCurrentVisibleScreen(): Boolean {
        // Local copy lets the delegated property smart-cast to Simple.
        val params = params
        return if (params is ScreenFragmentParams.Simple) {
            parentViewModel?.viewPagerIndexSelected?.value ==
                    theater?.screensIds?.indexOf(params.screenId)
        } else false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before initViewModel, which reads the provider from injected.
        inject()
        viewModel = initViewModel()
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        viewModel.inflateMenu(menu, inflater, this)
    }

    override fun onDestroyView() {
        // Only the visible page writes into the shared parent state, so off-screen pages torn down
        // by the pager do not overwrite it.
        if (isCurrentVisibleScreen()) {
            val containerView = containerView
            if (containerView?.screen != null) {
                parentViewModel?.screenState = bundleOf(
                    STATE_SCREEN_VIEW to containerView.onSaveInstanceState()
                )
            }
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewModel.handleMenuItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only when a screen is loaded; onViewCreated reads it back under the same key.
        with(containerView) {
            if (this?.screen != null) {
                outState.putParcelable(STATE_SCREEN_VIEW, onSaveInstanceState())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A visible page without saved state restores from the parent's screenState, otherwise
        // from savedInstanceState; the stored value is passed on only if it is a Bundle.
        view.findViewById<FrameLayout>(R.id.screen)!!
            .addView(
                buildScreenView(
                    (
                        if (isCurrentVisibleScreen() && savedInstanceState == null)
                            parentViewModel?.screenState
                        else savedInstanceState
                        )?.getParcelable<Parcelable>(STATE_SCREEN_VIEW) as? Bundle
                ).also {
                    // Id that containerView looks up.
                    it.id = R.id.screen_container_view_id
                }
            )
    }

    companion object {
        const val ARG_SCREEN_FRAGMENT_PARAMS = "ARG_SCREEN_FRAGMENT_PARAMS"
        /**
         * Key shared by the fragment's saved state and the parent's screenState bundle.
         */
        const val STATE_SCREEN_VIEW = "STATE_SCREEN_VIEW"
    }

    /**
     * Field-injection target kept separate from the fragment and filled by screenKitComponent.
     */
    class Injected {
        @Inject
        lateinit var screenViewModelFactoryProvider: ScreenViewModelFactoryProvider
    }
}
