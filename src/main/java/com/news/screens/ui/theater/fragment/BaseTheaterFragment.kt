/*
 * Hosts a theater, which is a ViewPager of screens, together with an optional persisted screen
 * shown as a child fragment. The pager adapter, selected page, progress bar, error display and tab
 * titles are all driven by TheaterViewModel LiveData. In onAttach, dependencies are injected into
 * the Injected holder and the view model is built from the serialized params argument.
 * onViewCreated then registers observers bound to the view lifecycle and reports page changes back
 * to the view model. A subclass only supplies the concrete pager adapter.
 */
package com.news.screens.ui.theater.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.news.screens.util.extensions.lazyNotThreadSafe
import javax.inject.Inject

/**
 * layoutId is passed to Fragment, so super.onCreateView inflates it. The layout must contain root,
 * screenPager and progressBar, because their getters use !! and throw when an id is missing.
 */
abstract class BaseTheaterFragment @JvmOverloads constructor(
    @LayoutRes val layoutId: Int = R.layout.fragment_theater
) : Fragment(layoutId) {

    lateinit var viewModel: TheaterViewModel
        private set

    /**
     * The component's inject call fills these lateinit fields. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject
        lateinit var appConfig: SKAppConfig

        @Inject
        lateinit var theaterViewModelFactoryProvider: TheaterViewModelFactoryProvider

        @Inject
        lateinit var persistedScreenManager: PersistedScreenManager

        @Inject
        lateinit var errorHandler: TheaterErrorHandler
    }

    private val injected = Injected()

    /**
     * Decoded once, on first access. The params throw IllegalArgumentException when the arguments
     * are missing or hold another type.
     */
    protected val params: TheaterFragmentParams by lazyNotThreadSafe {
        arguments?.getSerializable(ARG_THEATER_FRAGMENT_PARAMS) as? TheaterFragmentParams
            ?: throw IllegalArgumentException("TheaterFragment arguments must contain valid TheaterFragmentParams")
    }

    /**
     * The factory is chosen from params. ViewModelProvider on this fragment's viewModelStore
     * returns the stored instance if one already exists, so the model survives configuration
     * changes.
     */
    protected open fun initViewModel(): TheaterViewModel {
        val viewModelFactory = theaterViewModelFactoryProvider.get(params)
        return ViewModelProvider(viewModelStore, viewModelFactory).get(TheaterViewModel::class.java)
    }

    abstract fun getScreenPagerAdapter(): BaseScreenPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // inject must run first, because initViewModel reads theaterViewModelFactoryProvider from
        // the injected holder.
        inject()
        viewModel = initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The container is created up front, while the root is available, so it already exists
        // when a persisted screen is emitted.
        if (view != null && skAppConfig.persistedScreensEnabled) {
            // Prepare the persisted screen container inside the root layout
            val persistedScreenContainer = view.findViewById<ViewGroup>(R.id.root)
            persistedScreenManager.getContainer(persistedScreenContainer!!)
        }
        return view
    }

    protected val persistedScreenManager: PersistedScreenManager
        get() = injected.persistedScreenManager

    protected val errorHandler: TheaterErrorHandler
        get() = injected.errorHandler

    protected open fun inject() {
        val app = requireContext().applicationContext
        (app as HasScreenKitComponent).screenKitComponent.inject(injected)
    }

    protected val skAppConfig: SKAppConfig
        get() = injected.appConfig

    protected val theaterViewModelFactoryProvider: TheaterViewModelFactoryProvider
        get() = injected.theaterViewModelFactoryProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on each new view.
        registerObservers()
        configureViewPager()
    }

    protected open fun registerObservers() {
        val activity = this
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            progressBar.visibility = if(it) View.VISIBLE else View.GONE
        })
        viewModel.data.observe(viewLifecycleOwner, Observer {
            // Each data emission is a pair of app and theater.
            onDataLoaded(it.first, it.second)
        })
        // The persisted screen is observed only when the feature flag is on, matching the
        // container setup in onCreateView.
        if (skAppConfig.persistedScreensEnabled) {
            viewModel.persistedScreen.observe(viewLifecycleOwner, Observer {
                setupPersistedScreen(it!!)
            })
        }
        viewModel.viewPagerIndexSelected.observe(viewLifecycleOwner, Observer {
            // Swiping fires onPageSelected, which updates this index and triggers the observer.
            // The equality check stops that value from being set back onto the pager.
            if (screenPager.currentItem != it) {
                screenPager.setCurrentItem(it!!, false)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            activity.showError(it!!)
        })
        viewModel.tabsTitles.observe(viewLifecycleOwner, Observer {
            activity.setupTabs(it!!)
        })
    }

    protected open fun removePersistedScreen() {
        // Does nothing when no fragment has the manager's tag. commitNow removes the fragment
        // synchronously, so it is gone before any replacement is added.
        val fragment = childFragmentManager.findFragmentByTag(persistedScreenManager.tag)
        fragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    protected open fun setupPersistedScreen(persistedScreen: TheaterViewModel.PersistedScreen) {
        // Passing the screen makes the manager also rewire the pager's bottom constraint for its
        // mode.
        val container = persistedScreenManager.getContainer(root, persistedScreen)
        val tag = persistedScreenManager.tag
        // Flushes queued transactions so that findFragmentByTag in removePersistedScreen sees the
        // latest child.
        childFragmentManager.executePendingTransactions()
        removePersistedScreen()
        val fragment = persistedScreenManager.createChildPersistedScreenFragment()
        val transaction =
            childFragmentManager.beginTransaction().replace(container.id, fragment, tag)
        // The AllowingStateLoss variant lets this commit run even after the fragment state has
        // been saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Runs before super, so the child fragment is removed while its container view still
        // exists.
        removePersistedScreen()
        super.onDestroyView()
    }

    protected open fun configureViewPager() {
        screenPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
               // Only page selection matters; the selected index is reported to the view model.
               viewModel.updateViewPagerIndexSelected(position)
            }

        })
    }

    protected open fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        // Every data emission gives the pager an adapter configured by makeAdapter.
        screenPager.adapter = makeAdapter(app, theater, params.colorStyles)
    }

    /**
     * Searches the host activity's hierarchy, so the toolbar can sit outside this fragment's
     * layout.
     */
    open fun toolbar(id: Int = R.id.toolbar) =
        requireActivity().findViewById<Toolbar>(id)

    /**
     * Returns null before the view exists or when the id is absent, and setupTabs then does
     * nothing.
     */
    open fun tabLayout(id: Int = R.id.collectionTabLayout) =
        view?.findViewById<TabLayoutStyleableText>(id)

    protected open fun makeAdapter(
        app: App<*>,
        theater: Theater<*, *>,
        colorStyles: Map<String, ColorStyle>
    ): PagerAdapter =
        getScreenPagerAdapter().apply {
            this.theater = theater
            this.colorStyles = colorStyles
            // Null screens give an empty list. For example, screens with ids a and b give the list
            // of a and b.
            this.screenIds = theater.screens?.let {
                it.map { screen -> screen.id }
            } ?: listOf()
        }

    /**
     * These view getters look up the view on every access through requireView. They throw before
     * onCreateView and after onDestroyView.
     */
    private val progressBar: ProgressBar
        get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!

    protected open fun showError(message: String) {
        // Shows the localized error_loading_content text through the injected handler.
        errorHandler.show(this, getString(R.string.error_loading_content))
    }

    protected open fun setupTabs(tabsTitles: List<String>) {
        tabLayout()?.let {
            it.visibility = View.VISIBLE
            // Binds the tabs to the pager first, then applies the observed titles.
            it.setupWithViewPager(screenPager)
            it.setupWithTitles(tabsTitles)
        }
    }

    private val root: ViewGroup
        get() =  requireView().findViewById<ViewGroup>(R.id.root)!!

    private val screenPager: ViewPager
        get() = requireView().findViewById<ViewPager>(R.id.screenPager)!!

    companion object {
        /**
         * Argument key under which the serialized TheaterFragmentParams must be stored.
         */
        const val ARG_THEATER_FRAGMENT_PARAMS = "ARG_THEATER_FRAGMENT_PARAMS"
    }
}
