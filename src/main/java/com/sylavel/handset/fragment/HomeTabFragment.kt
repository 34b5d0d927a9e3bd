/*
 * Shows the app's navigation sections as tabs over a ViewPager2, built from whatever state the
 * navigation view model's flow emits. On a display state the menus and markers are stored, then
 * setupViewPager installs the adapter and setupTabs links the tabs to it. That order matters,
 * because TabLayoutMediator.attach throws if the pager has no adapter. Each tab gets a custom
 * view, and its binding is kept in the tab's tag so the selection callbacks can restyle it. Each
 * page selection sends a tab-click event to both trackers and then records the section for the
 * next page name.
 */
package com.sylavel.handset.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics.event.NavigationButtonClickEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import app.analytics5.AnalyticsHelper
import app.binding.HomeContentBinding
import app.binding.SectionTabItemBinding
import app.content2.setPagerTouchSlop
import app.home.HomeContentViewModel
import app.home.NavigationViewModel
import home.SwipeControlViewModel
import peltavio.SectionPagerAdapter2
import app.model.MarkerSectionDesign
import app.api.CommentQueries
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import tracking.ArticleFeed
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.handset.ui.states.ErrorState
import com.sylavel.handset.ui.states.InitialLoadingState
import com.sylavel.handset.ui.states.NavigationDisplayState
import com.sylavel.handset.utils.FirebaseLogger
import com.sylavel.heraldsun.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class HomeTabFragment : Hilt_HomeTabFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Menus in pager order: position i holds the page, the tab and the title for menus[i]. Stays
     * null until the first display or error state arrives.
     */
    private var menus: List<Menu>? = null
    /**
     * Labels shown on tabs whose route matches a marker's route, ignoring case.
     */
    private var markerItems: List<MarkerSectionDesign>? = null

    /**
     * Set in onPageSelected and put back to -1 once scrolling goes idle, so it only holds a real
     * position while a page change is settling.
     */
    private var selectedIndex = -1
    private var sectionPagerAdapter: SectionPagerAdapter2? = null
    /**
     * Section the user is leaving, used as the first and last segments of the next page name. It
     * starts as "home" and becomes the title of each tracked tab.
     */
    private var currentSection = "home"

    private val logTag = HomeTabFragment::class.java.simpleName

    /**
     * Position of the first menu titled exactly "Home" (case-sensitive), or 0 when no menu matches
     * or menus is null. For titles [News, Home, Sport] this gives 1, and for [News, Sport]
     * indexOfFirst gives -1, which falls back to 0.
     */
    private val defaultIndexOfMenuItem: Int
        get() = menus?.indexOfFirst { it.title == "Home" }
            ?.takeIf { it != -1 } ?: 0

    @Inject
    lateinit var trackingContextV2: ArticleFeed  // tracking v2

    /**
     * Must run after setupViewPager. It expects menus to be non-null and to have the same size as
     * the adapter.
     */
    private fun setupTabs() {
        val tabLayout = binding.tablayoutSections
        val pager = binding.viewpagerSections

        // The mediator makes one tab per adapter item and titles it from menus at the same
        // position. menus!! throws if menus is still null.
        TabLayoutMediator(tabLayout, pager) { tab, pos ->
            val title = menus!![pos].title
            tab.text = title
        }.attach()

        binding.tablayoutSections.addOnTabSelectedListener(this)

        // The posted block runs after this method returns, so the loop below has already put
        // bindings in the tags, and the default tab can get the selected style.
        binding.tablayoutSections.post {
            binding.tablayoutSections.getTabAt(defaultIndexOfMenuItem)?.apply {
                if (tag != null) {
                    val tabBinding = tag as SectionTabItemBinding
                    TextViewCompat.setTextAppearance(
                        tabBinding.text1,
                        R.style.MyNewsTabLayoutTextStyle_Selected
                    )
                }
            }
        }

        val inflater = LayoutInflater.from(context)
        // The tab count equals the adapter's item count, which is the menu count, so get(index)
        // stays in range.
        for (index in 0 until binding.tablayoutSections.tabCount) {
            val menuItem = menus?.get(index)
            val teamTabView = SectionTabItemBinding.inflate(inflater)
            // This is the same flag that onTabSelected and onTabUnselected switch, so only the
            // default tab starts with it set.
            teamTabView.isTeamBVisible = index == defaultIndexOfMenuItem

            binding.tablayoutSections.getTabAt(index)?.let { tab ->

                // show the marker label on a tab whose route matches a marker
                markerItems?.firstOrNull {
                    it.route.equals(menuItem?.route, ignoreCase = true)
                }?.let {
                    teamTabView.isTeamAVisible = true
                    teamTabView.teamAScore.text = it.label
                    // use color information provided with each marker
                    it.color?.let { colorData ->
                        teamTabView.teamAScore.setTextColor(Color.parseColor(colorData.text))
                        teamTabView.teamAScore.setBackgroundColor(Color.parseColor(colorData.background))
                    }
                }

                val view = teamTabView

                // The custom view replaces the mediator's default tab content, and the tag keeps
                // the binding for the selection callbacks.
                tab.customView = view.root
                tab.tag = view
            }
        }

        // If this position differs from the pager's current item, the mediator moves the pager
        // there, which runs onPageSelected and its tracking.
        binding.tablayoutSections.getTabAt(defaultIndexOfMenuItem)?.select()
    }

    private fun setupViewPager() {
        // Keeps up to two pages on each side of the current one alive.
        binding.viewpagerSections.offscreenPageLimit = 2
        menus?.let {
            // Uses the fragment lifecycle captured in onAttach. If menus is null, the adapter
            // field keeps its earlier value.
            sectionPagerAdapter =
                SectionPagerAdapter2(childFragmentManager, attachedLifecycle!!, it)
        }
        binding.viewpagerSections.adapter = sectionPagerAdapter

        binding.viewpagerSections.setPagerTouchSlop()

        binding.viewpagerSections
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Runs for swipes and for tab taps, since the mediator turns a tab selection into
                // a page change.
                override fun onPageSelected(position: Int) {
                    selectedIndex = position
                    // Tells the activity-scoped home content model to reset its scroll direction
                    // for the new page.
                    homeContentViewModel?.resetScrollDirection()
                    // Falls back to an empty title or route only when menus is null.
                    val sectionName = menus?.get(selectedIndex)?.title ?: ""
                    val route = menus?.get(selectedIndex)?.route ?: ""
                    trackTabClick(position, sectionName, route)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    /* no-op */
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if ((state == ViewPager2.SCROLL_STATE_IDLE) && selectedIndex != -1) {
                        selectedIndex = -1
                    }
                }

            })
    }

    /**
     * Page name format:
     * prefix | lower case current section | top nav | tab position | lower case tab title | index | lower case current section
     */
    private fun trackTabClick(position: Int, sectionName: String, route: String) {
        val res = requireContext()
        val baseFormat = res.getString(R.string.analytics_page_name_prefix)

        // The page name is built 1-based. With prefix P, currentSection "home", position 0 and
        // title "Sport" it becomes "P|home|top nav|1|sport|index|home".
        val pageName =
            "$baseFormat|${currentSection.lowercase(Locale.ROOT)}|top nav|${position + 1}|${
                sectionName.lowercase(
                    Locale.ROOT
                )
            }|index|${currentSection.lowercase(Locale.ROOT)}"
        // Key made from the prefix, the raw title and "index". It is lowercased where it is used
        // below.
        val properties =
            AnalyticsPayloadFactory.buildPageKey(baseFormat, sectionName, "index", null)

        // tracking v1
        AnalyticsTracker
            .instance()
            .trackEvent(
                AnalyticsHelper.AnalyticsEvent.FEATURE_CLICK.value,
                AnalyticsHelper.sectionFromSlug(route),
                null,
                mutableMapOf(AnalyticsHelper.AnalyticsEvent.FEATURE_NAME.value to HtmlCompat.fromHtml(pageName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().lowercase(Locale.ROOT))
            )

        // tracking v2
        trackingContextV2.trackEvent(
            NavigationButtonClickEvent(
                AnalyticsEventData(
                    pageInteractionName = HtmlCompat.fromHtml(pageName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                    interactionType = "other",
                    webPageName = properties.lowercase(Locale.ROOT),
                    pageName = properties.lowercase(Locale.ROOT),
                    contentType = ContentTypeResolver.resolveContentType(),
                    eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                    featureClick = "featureclick",
                    eventName = "index",
                    section = route.lowercase(Locale.ROOT)
                )
            )
        )


        // The page view is only sent while the fragment still has a context.
        context?.let { context ->

            AnalyticsTracker.instance().trackPageView(

                context,
                context.getString(R.string.analytics_brand_name),
                context.getString(R.string.analytics_site_name),
                getString(R.string.analytics_page_name_prefix),
                AnalyticsHelper.sectionFromSlug(route),
                pageName
            )
        }
        // Set after all tracking, so the next tab change names this section as the one being left.
        currentSection = sectionName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stores the fragment's own lifecycle, not the view's, for the section pager adapter.
        attachedLifecycle = lifecycle
    }

    private lateinit var binding: HomeContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = HomeContentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebaseCustomLogger.logEvent(logTag, "Resumed")
    }

    /**
     * Puts the selected text style back on the tab's label when the current tab is tapped again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        val tabBinding = tab.tag as SectionTabItemBinding?
        tabBinding?.let {
            TextViewCompat.setTextAppearance(it.text1, R.style.MyNewsTabLayoutTextStyle_Selected)
        }
    }

    /**
     * Does nothing until setupTabs has stored a binding in the tag.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabBinding = tab.tag as SectionTabItemBinding?
        tabBinding?.apply {
            isTeamBVisible = true
            TextViewCompat.setTextAppearance(text1, R.style.MyNewsTabLayoutTextStyle_Selected)
        }
    }

    /**
     * Undoes onTabSelected: clears the flag and puts back the normal text style.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabBinding = tab.tag as SectionTabItemBinding?
        tabBinding?.apply {
            isTeamBVisible = false
            TextViewCompat.setTextAppearance(text1, R.style.MyNewsTabLayoutTextStyle)
        }
    }

    @Inject
    lateinit var firebaseCustomLogger: FirebaseLogger
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseCustomLogger.logEvent(logTag, "Created")

        // The navigation model is scoped to this fragment. The swipe and home content models are
        // shared with the activity.
        navigationViewModel =
            ViewModelProvider(this)[NavigationViewModel::class.java]

        swipeControlViewModel =
            ViewModelProvider(requireActivity())[SwipeControlViewModel::class.java]

        homeContentViewModel =
            ViewModelProvider(requireActivity())[HomeContentViewModel::class.java]

        // Lets other screens turn pager swiping on and off. The !! throws if a null value is
        // posted.
        swipeControlViewModel.userInputEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.viewpagerSections.isUserInputEnabled = isEnabled!!
        }

        // Runs in the view's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel
                ?.navigationFlow
                ?.collect { state ->
                    when (state) {
                        is InitialLoadingState -> {
                            // While loading, only the progress bar is shown.
                            CommentQueries.applyVisibility(binding.progressBar, true)
                            CommentQueries.applyVisibility(binding.tablayoutSections, false)
                            CommentQueries.applyVisibility(binding.viewpagerSections, false)
                        }

                        is NavigationDisplayState -> {
                            CommentQueries.applyVisibility(binding.progressBar, false)
                            CommentQueries.applyVisibility(binding.tablayoutSections, true)
                            CommentQueries.applyVisibility(binding.viewpagerSections, true)

                            // Each display state rebuilds the adapter and the tab views from the
                            // new lists.
                            menus = state.menuItems.toMutableList()
                            markerItems = state.markerItems
                            setupViewPager()
                            setupTabs()
                        }

                        // On error, the pager shows only the view model's home menu and the tab
                        // strip is hidden.
                        ErrorState -> {
                            CommentQueries.applyVisibility(binding.progressBar, false)
                            CommentQueries.applyVisibility(binding.viewpagerSections, true)
                            binding.tablayoutSections.visibility = View.GONE
                            menus = mutableListOf(NavigationViewModel.homeMenu)
                            setupViewPager()
                            setupTabs()
                        }
                    }
                }
        }
    }

    /**
     * Created in onViewCreated. It is nullable, so the flow collection above uses safe calls.
     */
    private var navigationViewModel: NavigationViewModel? = null

    /**
     * Set in onAttach. setupViewPager needs it to be non-null.
     */
    private var attachedLifecycle: Lifecycle? = null

    private lateinit var swipeControlViewModel: SwipeControlViewModel
    private var homeContentViewModel: HomeContentViewModel? = null

}
