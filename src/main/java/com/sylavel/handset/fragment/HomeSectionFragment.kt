/*
 * Shows the horizontal sub-menu of one top-level menu, picked by a position argument, and hosts
 * the chosen section's content in a child container. onViewCreated resolves the menu from
 * MenuCache and calls setupMenu, which loads the first entry. Taps go through onSubMenuClick,
 * which highlights the entry, swaps the child fragment and records analytics. A Compose banner
 * appears when cached config lists the device's API level. Scroll deltas from the activity-scoped
 * view model slide the header up and pull the content's top margin with it.
 */
package com.sylavel.handset.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics5.AnalyticsHelper
import binding.FragmentHomeSectionBinding
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.commonapi.model.navigation.Content
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.FirebaseLogger
import com.sylavel.handset.utils.MenuCache
import com.sylavel.heraldsun.R
import designsystem.components.EOLBanner
import app.home.HomeContentViewModel
import app.home.NavigationViewModel
import javax.inject.Inject
import peltavio.SubMenuAdapter
import tracking.ArticleFeed
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import events.PageViewEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.api.CommentQueries

class HomeSectionFragment : Hilt_HomeSectionFragment() {
    @Inject
    lateinit var menuCache: MenuCache

    @Inject
    lateinit var firebaseCustomLogger: FirebaseLogger

    @Inject
    lateinit var trackingContextV2: ArticleFeed
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through ?.
     */
    private var binding: FragmentHomeSectionBinding? = null
    private var sectionViewModel: HomeContentViewModel? = null
    /**
     * Set in onViewCreated before setupMenu runs; loadSubMenu and onSubMenuClick read it, so
     * neither may run earlier.
     */
    private lateinit var selectedMenu: Menu
    private var currentSection: Section? = null
    private val TAG = HomeSectionFragment::class.java.simpleName
    private var selectedPosition = -1
    private var menuAdapter: SubMenuAdapter? = null

    /**
     * Measured header height, 0 until layout; its negative is the lowest value contentOffset may
     * take.
     */
    private var headerHeight = 0f
    /**
     * Accumulated upward shift of the header, kept within -headerHeight..0.
     */
    private var contentOffset = 0f

    companion object {
        private const val ARG_SELECTED_POSITION = "menu_position"

        /**
         * Stores the position in the arguments so it survives recreation; onViewCreated reads it
         * back.
         */
        fun create(position: Int): HomeSectionFragment {
            return HomeSectionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SELECTED_POSITION, position)
                }
            }
        }
    }

    /**
     * Shows the banner only when the config is cached, it is enabled, the device's API level is
     * listed and the template gives a non-empty text. The check uses SDK_INT, but the text gets
     * Build.VERSION.RELEASE in place of %version%.
     */
    @Composable
    private fun LoadEOLBanner() {
        val appConfig = ConfigManager.getInstance(context).getCachedConfig(AppConfig::class.java) as? AppConfig
        appConfig?.getEOLBannerConfig()?.let {
            if (it.isEnabled && isUnsupportedOsVersion(it.unsupportedOSVersions)) {
                val message: String? = it.alertMessageTemplate?.replace("%version%", Build.VERSION.RELEASE)
                if (!message.isNullOrEmpty()) {
                    EOLBanner(
                        text = message,
                    )
                }
            }
        }
    }

    /**
     * False for a null or empty list; otherwise true only if the list holds SDK_INT, e.g. [26, 27]
     * on API 26 gives true.
     */
    private fun isUnsupportedOsVersion(unsupportedOSVersions: List<Int>?): Boolean {
        return Build.VERSION.SDK_INT.let { version ->
            unsupportedOSVersions != null &&
                unsupportedOSVersions.isNotEmpty() &&
                unsupportedOSVersions.contains(version)
        }
    }

    /**
     * Any entry whose title matches R.string.text_all counts as the "All" entry, so its section
     * takes the parent menu's title.
     */
    private fun loadSubMenu(subMenu: Menu) {
        firebaseCustomLogger.logEvent(TAG, "Load $subMenu")

        // The "All" entry takes the title of the parent menu
        val isTRCSection = subMenu.title == getString(R.string.text_all)

        // Author pages use the content value instead of the route
        val route = if (subMenu.content.type == "author") {
            subMenu.content.value
        } else {
            subMenu.route
        }

        // Is this an author page? Check the type of content
        val isAuthorPage = subMenu.content.type == "author"

        // Create current section
        currentSection = Section(
            if (isTRCSection) selectedMenu.title else subMenu.title,
            route,
            true
        ).apply {
            // Marks the section as an author page when the content type is "author"; its route is
            // then the content value.
            setAuthor(isAuthorPage)
        }

        // The tablet layout is chosen by title, so the "All" entry under the home menu also gets
        // TabletHomeContentFragment on tablets.
        val selectedFragment: Fragment =
            if (BaseApplication.isTablet() && currentSection?.title == NavigationViewModel.homeMenu.title) {
                // The home section on tablets has its own layout
                firebaseCustomLogger.logEvent(TAG, "Load TabletHomeContentFragment")
                TabletHomeContentFragment()
            } else {
                firebaseCustomLogger.logEvent(TAG, "Load HomeSectionItemFragment")
                // Tell the item fragment whether the selected menu has sub menus
                HomeSectionItemFragment.create(
                    currentSection!!, selectedMenu.children.isNotEmpty()
                )
            }

        // Replaces whatever is in R.id.container, with no back stack entry, so each tap discards
        // the previous content; commit runs asynchronously.
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_NONE)
            replace(R.id.container, selectedFragment)
            commit()
        }
    }

    private fun onSubMenuClick(
        subMenu: Menu,
        position: Int
    ) {
        // Selection is toggled first so the highlight changes before the content swaps.
        menuAdapter?.toggleSelection(position)
        loadSubMenu(subMenu)
        // Passes the zero-based adapter position, which counts the prepended "All" entry.
        trackPageView(position, selectedMenu.title, subMenu.title, subMenu.route)
    }

    private fun updateHeaderHeight() {
        binding?.headerView?.let {
            headerHeight = it.height.toFloat()
        }
    }

    private fun setupMenu() {
        // TouchInterceptor stops parent views from taking over horizontal drags on the list.
        binding?.subMenuRecycler?.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        binding?.subMenuRecycler?.addOnItemTouchListener(TouchInterceptor())
        var subMenu = selectedMenu.children.toMutableList()
        if (subMenu.isNotEmpty()) {
            // The "All" entry carries the parent's route and sits at position 0, so real children
            // start at position 1.
            subMenu.add(0, Menu("", getString(R.string.text_all), selectedMenu.route, "", Content("", ""), emptyList(), true))
            val listener: (Menu, Int) -> Unit = { menu, position ->
                onSubMenuClick(menu, position)
            }
            menuAdapter = SubMenuAdapter(subMenu, listener)

            binding?.subMenuRecycler?.setAdapter(menuAdapter)
            binding?.subMenuRecycler?.let { CommentQueries.applyVisibility(it, true) }

            // This first load doesn't go through trackPageView, so no page view is recorded until
            // the user taps.
            loadSubMenu(subMenu.first())
        } else {
            // With no children the list is hidden and the parent menu itself is loaded.
            binding?.subMenuRecycler?.let { CommentQueries.applyVisibility(it, false) }
            loadSubMenu(selectedMenu)
        }
    }

    /**
     * Reports one tap to three sinks: a feature-click event, a page view and, if injected, the
     * ArticleFeed tracker. For example, prefix "p", scope1 "News", position 0, scope2 "All" gives
     * page "p|news|top sub nav|1|all|index|news".
     */
    private fun trackPageView(position: Int, scope1: String, scope2: String, route: String) {
        // requireContext throws if the fragment is no longer attached.
        requireContext().let {
            val prefix = it.getString(R.string.analytics_page_name_prefix)
            val page =
                "$prefix|${scope1.lowercase()}|top sub nav|${position + 1}|${scope2.lowercase()}|index|${scope1.lowercase()}"
            val clientPayload = AnalyticsPayloadFactory.buildPageKey(
                prefix,
                scope2,
                "index",
                null,
            )
            // HTML decoding turns entities in menu titles into plain characters and strips any
            // tags for the readable name.
            val friendlyPageName = HtmlCompat.fromHtml(page, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

            val hashMap = hashMapOf(
                AnalyticsHelper.AnalyticsEvent.FEATURE_NAME.value to friendlyPageName.lowercase()
            )
            AnalyticsTracker.getInstance()
                .trackEvent(
                    AnalyticsHelper.AnalyticsEvent.FEATURE_CLICK.value,
                    AnalyticsHelper.sectionFromSlug(route),
                    null,
                    hashMap
                )

            context?.let { ctx ->
                AnalyticsTracker.getInstance().trackPage(
                    ctx,
                    ctx.getString(R.string.analytics_brand_name),
                    ctx.getString(R.string.analytics_site_name),
                    getString(R.string.analytics_page_name_prefix),
                    AnalyticsHelper.sectionFromSlug("$scope1/$scope2"),
                    page
                )
            }

            // Skips the third sink when the tracker was never injected.
            if (::trackingContextV2.isInitialized) {
                trackingContextV2.track(
                    PageViewEvent(
                        AnalyticsEventData(
                            featureClick = "featureclick",
                            eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                            eventName = "index",
                            webPageName = clientPayload.lowercase(),
                            pageName = clientPayload.lowercase(),
                            section = route.lowercase(),
                            pageInteractionName = friendlyPageName,
                            contentType = "other",
                        )
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container; the fragment manager adds the returned root itself.
        binding = FragmentHomeSectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding a destroyed view hierarchy; later
        // binding?. calls do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to position 0 when no arguments were given.
        val position = arguments?.getInt(ARG_SELECTED_POSITION) ?: 0
        // If the menu cache is empty, use the default menu (aka "home")
        selectedMenu = menuCache.getMenus()?.get(position)
            ?: Menu("", "Home", "home", "#000000", Content("", ""), emptyList())
        // Scoped to the activity, so every fragment that gets it from the same activity shares the
        // instance and its events.
        sectionViewModel = ViewModelProvider(requireActivity())[HomeContentViewModel::class.java]
        // Must follow the selectedMenu assignment, since setupMenu reads it.
        setupMenu()
        binding?.composeView?.setContent {
            LoadEOLBanner()
        }

        // The posted call runs after layout, when the header has a measured height.
        binding?.subMenuRecycler?.post {
            updateHeaderHeight()
        }

        // If the header is still unmeasured, the event is dropped rather than clamped against a
        // zero range.
        sectionViewModel?.events?.observe(viewLifecycleOwner) { dy ->
            if (headerHeight == 0f) {
                binding?.headerView?.let {
                    headerHeight = it.height.toFloat()
                }
                if (headerHeight == 0f) return@observe
            }

            // With headerHeight 120: dy 50 moves 0 to -50, another 100 gives -150 clamped to -120,
            // and dy -30 brings it back to -90; a null event throws.
            contentOffset = (contentOffset - dy!!).coerceIn(-headerHeight, 0f)
            val elevation: Float = contentOffset

            // The header slides up by the offset, and the content's top margin gets the same
            // negative value so the content follows it.
            binding?.headerView?.translationY = elevation
            // Get layout params once and modify
            val layoutParams = binding?.contentView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = elevation.toInt()
            // Setting the params again makes the view re-run layout with the new margin.
            binding?.contentView?.layoutParams = layoutParams
        }
    }
}
