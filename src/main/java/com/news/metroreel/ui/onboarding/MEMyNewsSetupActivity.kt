/*
 * Lets the user pick sections, teams and journalists to follow across three pager tabs, then sends
 * the changes to the c3po repository. onCreate injects dependencies and, when the app holds no
 * preference theater, loads one on the IO dispatcher before initUI wires the buttons, search
 * views, pager and tabs. setMyNewsListMap then fills myNewsListMap from the theater's first
 * screen: every route starts unfollowed, and routes matching the user's stored facets are marked
 * followed. originalListMap keeps a copy as the baseline. Pages read and write the map through the
 * listener overrides, and saving compares it with that baseline. Click handlers live in the
 * companion and take the activity as a parameter.
 */
package com.news.metroreel.ui.onboarding

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.news.c3po.FacetType
import com.news.c3po.UserFacetInput
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.model.MyNewsSection
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.onboarding.MEMyNewsSetupFragment.OnboardingMyNewsPage
import com.news.metroreel.util.getThinkId
import com.news.metroreel.util.setStaticOrientation
import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.sylavel.newscomau.app.utils.GeneralUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements MEOnboardingMyNewsListener through getMyNewsListMap and setMyNewsListMap, the only
 * way the overrides shown here let pages read or change the follow state.
 */
class MEMyNewsSetupActivity : MEBaseActivity(), MEOnboardingMyNewsListener {
    /**
     * getItem returns the prebuilt instances, and instantiateItem keeps the fragment the pager shows
     * (after a recreation, the one it restored), so getRegisteredFragment(i) is the same fragment
     * the pager shows at position i.
     */
    inner class MyNewsPageAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also { fragments[position] = it as Fragment }
        }

        fun getRegisteredFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Used only when meApp has no preference theater, to read the app metadata that names the
     * theater to fetch.
     */
    @Inject
    internal lateinit var appRepository: AppRepository

    /**
     * Together with requestParamsBuilder, fetches that theater; the result is cached on meApp, so
     * later launches skip the fetch.
     */
    @Inject
    lateinit var theaterRepository: TheaterRepository

    @Inject
    lateinit var requestParamsBuilder: RequestParamsBuilder

    @Inject
    internal lateinit var appConfig: SKAppConfig

    /**
     * Decides which pages getListFragment builds, so it must be filled before getListFragment
     * runs, as initViewPagerAndTabs does.
     */
    private val myNewsTypeSet = HashSet<OnboardingMyNewsPage>()
    /**
     * The tab whose search the shared search view and its icon open.
     */
    internal var myNewsTab = OnboardingMyNewsTab.SECTIONS
    internal var previousTab = OnboardingMyNewsTab.SECTIONS

    /**
     * Route to followed flag. Because it is a LinkedHashMap, the save iterates in insertion order:
     * sections, then teams, then journalists. That order sets the default follow order of new
     * facets.
     */
    internal val myNewsListMap = LinkedHashMap<String, Boolean>()
    /**
     * Snapshot of myNewsListMap taken after the stored follows are applied. It stays empty until
     * setMyNewsListMap finishes, and every save diff is measured against it.
     */
    private var originalListMap: MutableMap<String, Boolean> = LinkedHashMap()

    /**
     * Route to display name for every main section and sub-section. When a route repeats, the
     * later name overwrites the earlier one.
     */
    internal val allSectionsRouteMap = LinkedHashMap<String, String>()

    /**
     * Sections, teams and journalists in one list, used to seed both maps.
     */
    private val allSections = mutableListOf<MyNewsSection>()
    /**
     * Routes of these main sections are saved as author facets rather than route facets.
     */
    private val journalistsList = mutableListOf<MyNewsSection>()

    /**
     * Stays null until the reorder screen returns successfully. Once set, the save sends every
     * followed item with its reordered index.
     */
    private var orderedSections: List<MEReOrderSectionsActivity.OrderableSection>? = null

    companion object {

        /**
         * Intent extra read with a default of true, so only an explicit false skips the slide-down
         * transition on close.
         */
        const val KEY_DO_POP_ANIMATION = "KEY_DO_POP_ANIMATION"

        /**
         * Upper bound on the user's total stored facets plus the net number of new follows,
         * checked in onSaveClick.
         */
        const val MAX_SECTIONS = 50

        fun showMaxSectionsNumberReachDialog(activity: Activity) {

            // The title is formatted with MAX_SECTIONS, and the OK button only dismisses the
            // dialog.
            val dialog = AlertDialog.Builder(activity)
                .setTitle(
                    activity.getString(
                        R.string.onboarding_my_news_max_number_reach_title,
                        MAX_SECTIONS
                    )
                )
                .setMessage(activity.getString(R.string.onboarding_my_news_max_number_reach_message))
                .setPositiveButton(
                    activity.getString(R.string.dialog_button_ok),
                    MEMyNewsSetupDialogClickListener
                ).create()

            // Only the OK button closes the dialog; touches outside it are ignored.
            dialog.setCanceledOnTouchOutside(false)

            dialog.show()
        }

        /**
         * Null-safe; cancelling dismisses the dialog.
         */
        fun handleDialogClick(dialog: DialogInterface?, which: Int) {
            dialog?.cancel()
        }

        /** The reorder header: opens the reorder screen with the followed sections. */
        fun handleClick0(activity: MEMyNewsSetupActivity, v: View?) {
            // Runs in the activity's lifecycleScope, so the task is cancelled if the activity is
            // destroyed first.
            activity.lifecycleScope.launch {
                MEMyNewsSetupOnCreateTask(v!!, activity).run()
            }
        }

        /** The previous button: closes the screen, sliding down unless the caller asked for no animation. */
        fun handleClick1(activity: MEMyNewsSetupActivity, v: View?) {
            activity.finish()

            if (activity.intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }

        fun handleClick2(activity: MEMyNewsSetupActivity, v: View?) {
            MEMyNewsSetupSaveFollowHelper.handleSave(activity)
        }

        /** The shared search and its icon open the current tab's search. */
        fun handleClick3(activity: MEMyNewsSetupActivity, v: View?) {
            activity.changeSearchView(true, activity.myNewsTab)
        }

        fun handleClick4(activity: MEMyNewsSetupActivity, v: View?) {
            activity.changeSearchView(true, activity.myNewsTab)
        }

        /** A tab's search view and its icon open that tab's search. */
        fun handleClick5(activity: MEMyNewsSetupActivity, tab: OnboardingMyNewsTab, v: View?) {
            activity.changeSearchView(true, tab)
        }

        fun handleClick6(activity: MEMyNewsSetupActivity, tab: OnboardingMyNewsTab, v: View?) {
            activity.changeSearchView(true, tab)
        }

        fun handleClick7(activity: MEMyNewsSetupActivity, tab: OnboardingMyNewsTab, v: View?) {
            activity.changeSearchView(true, tab)
        }

        /** A tab's cancel closes its search; a tap on the search view opens it again. */
        fun handleClick8(activity: MEMyNewsSetupActivity, tab: OnboardingMyNewsTab, searchView: SearchView, v: View?) {
            activity.changeSearchView(false, tab)

            // The search view's own click listener is registered again each time its search is
            // closed.
            searchView.setOnClickListener(MEMyNewsSetupClickListener6(activity, tab))
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        setStaticOrientation(this, resources.getBoolean(R.bool.portrait_only))
        super.onCreate(savedInstanceState)

        (application as MEApp).component.inject(this)
        setContentView(R.layout.activity_my_news_setup)

        GeneralUtils.setStatusBarAndTextColor(this, ContextCompat.getColor(applicationContext, R.color.na_water_deep_blue))

        findViewById<TextView>(R.id.header_title).text =
            getString(R.string.onboarding_my_news_title)

        // Enabled only by initUI, so the reorder screen cannot open until the theater data is
        // loaded.
        findViewById<TextView>(R.id.header_reorder).run {

            // Do not allow rearrange until loaded and verified the data
            isEnabled = false

            setOnClickListener(MEMyNewsSetupClickListener0(this@MEMyNewsSetupActivity))
        }

        // If the fetched app is not an MENewskitApp, or its metadata has no preference theater,
        // initUI never runs. The screen then stays without pages and with reorder disabled.
        if (meApp.preferenceTheater == null) {

            lifecycleScope.launch(Dispatchers.IO) {

                (appRepository.obtain(appConfig.applicationId, emptyMap()) as? MENewskitApp)?.let { newsKitApp ->

                    newsKitApp.metadata?.preferenceTheater?.let {
                        meApp.preferenceTheater = theaterRepository.obtain(
                            it, requestParamsBuilder.buildParams(it, listOf(it))
                        )
                        // initUI touches views, so it must run back on the main thread after the
                        // IO-bound fetches.
                        withContext(Dispatchers.Main) {
                            initUI()
                        }
                    }
                }
            }
        } else {
            initUI()
        }
    }

    /**
     * Runs once the preference theater is available. The pager and tabs are built before
     * setMyNewsListMap loads the follow data and sets the selected count.
     */
    internal fun initUI() {
        findViewById<TextView>(R.id.header_reorder).isEnabled = true
        initMyNewsButton()
        initSearchViews()
        initViewPagerAndTabs()
        setMyNewsListMap()
    }

    /**
     * Empties the in-memory follow data once the activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        myNewsListMap.clear()
        originalListMap.clear()
        allSectionsRouteMap.clear()
        allSections.clear()
        journalistsList.clear()
    }

    private fun initMyNewsButton() {

        findViewById<Button>(R.id.previous_button).setOnClickListener(MEMyNewsSetupClickListener1(this))

        findViewById<Button>(R.id.save_button).setOnClickListener(MEMyNewsSetupClickListener2(this))
    }

    /**
     * The save button: checks the follow limit, then saves or shows the limit dialog.
     */
    internal fun onSaveClick() {

        // Check if user exceed the max
        val followSize = myNewsListMap.filter { pairValue ->
            pairValue.value
        }.size

        val originalFollowSize = originalListMap.filter { pairValue ->
            pairValue.value
        }.size

        // A net figure: following 3 and unfollowing 2 gives 1.
        val numberToBeFollowed = followSize - originalFollowSize

        // Counts all stored facets, including any whose route is not among this screen's routes.
        val numberOfFollow = meApp.userPreference.value?.facets?.size ?: 0

        if (numberOfFollow + numberToBeFollowed <= MAX_SECTIONS) {
            saveMyNewsFollowToC3po()
        } else {
            showMaxSectionsNumberReachDialog(this)
        }
    }

    /**
     * false closes the tab's search, clears its query, and restores the header and the collapsed
     * shared search. true hides the header and shared search, then shows and expands the tab's own
     * search with an empty query. Both paths end by expanding the groups of that tab's page.
     */
    internal fun changeSearchView(isCancelButtonVisible: Boolean, tab: OnboardingMyNewsTab) {

        if (!isCancelButtonVisible) {
            // Cancel button should not be visible
            // All top container should be visible again
            // Clear the search query

            when (tab) {
                OnboardingMyNewsTab.SECTIONS -> {
                    findViewById<TextView>(R.id.sections_cancel).visibility = View.INVISIBLE
                    findViewById<SearchView>(R.id.sections_search).run {
                        // Clears the query without submitting it.
                        this.setQuery("", false)
                        this.visibility = View.INVISIBLE
                    }
                }
                OnboardingMyNewsTab.TEAMS -> {
                    findViewById<TextView>(R.id.teams_cancel).visibility = View.INVISIBLE
                    findViewById<SearchView>(R.id.teams_search).run {
                        this.setQuery("", false)
                        this.visibility = View.INVISIBLE
                    }
                }
                OnboardingMyNewsTab.JOURNALISTS -> {
                    findViewById<TextView>(R.id.journals_cancel).visibility = View.INVISIBLE
                    findViewById<SearchView>(R.id.journals_search).run {
                        this.setQuery("", false)
                        this.visibility = View.INVISIBLE
                    }
                }
                else -> {
                    // Do nothing
                }
            }

            findViewById<RelativeLayout>(R.id.header_relativelayout).visibility = View.VISIBLE

            findViewById<SearchView>(R.id.shared_search).run {
                this.visibility = View.VISIBLE

                this.isIconified = true

                // Inside run the receiver is the SearchView, and a view's findViewById matches its
                // own id, so this collapses the same shared search view.
                findViewById<SearchView>(R.id.shared_search).onActionViewCollapsed()
            }
        } else {
            // Cancel button should be visible
            // All top container should not be visible
            // Keyboard should be open [open search view]
            findViewById<SearchView>(R.id.shared_search).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.header_relativelayout).visibility = View.GONE

            when (tab) {
                OnboardingMyNewsTab.SECTIONS -> {
                    findViewById<TextView>(R.id.sections_cancel).visibility = View.VISIBLE
                    findViewById<SearchView>(R.id.sections_search).run {
                        this.setQuery("", false)
                        this.visibility = View.VISIBLE

                        this.isIconified = false

                        this.onActionViewExpanded()
                    }
                }
                OnboardingMyNewsTab.TEAMS -> {
                    findViewById<TextView>(R.id.teams_cancel).visibility = View.VISIBLE
                    findViewById<SearchView>(R.id.teams_search).run {
                        this.setQuery("", false)
                        this.visibility = View.VISIBLE

                        this.isIconified = false

                        this.onActionViewExpanded()
                    }
                }
                OnboardingMyNewsTab.JOURNALISTS -> {
                    findViewById<TextView>(R.id.journals_cancel).visibility = View.VISIBLE
                    findViewById<SearchView>(R.id.journals_search).run {
                        this.setQuery("", false)
                        this.visibility = View.VISIBLE

                        this.isIconified = false

                        this.onActionViewExpanded()
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }

        // Uses the tab's ordinal as the pager position. This relies on OnboardingMyNewsTab listing
        // SECTIONS and TEAMS at the positions getListFragment gives their pages. The journalists
        // page is skipped here.
        if (tab != OnboardingMyNewsTab.JOURNALISTS) {
            val adapter = findViewById<ViewPager>(R.id.my_news_pager).adapter
            (adapter as MyNewsPageAdapter).getRegisteredFragment(
                tab.ordinal
            ).also {
                val fragment = it as MEMyNewsSetupFragment
                fragment.expandAllGroup()
            }
        }
    }

    /**
     * Styles the search view's inner text field white at 16sp. Its magnifier icon gets a listener
     * that opens this tab's search.
     */
    private fun initSearchViewChild(searchView: SearchView, tab: OnboardingMyNewsTab) {

        searchView.findViewById<EditText>(R.id.search_src_text).run {
            this.setTextColor(Color.WHITE)
            this.textSize = 16.0f
            this.setHintTextColor(Color.WHITE)
        }

        searchView.findViewById<ImageView>(R.id.search_button).setOnClickListener(MEMyNewsSetupClickListener7(this, tab))
    }

    /**
     * Wires one tab's search view so a tap opens its search and its cancel button closes it.
     */
    private fun initSearchViews(
        searchView: SearchView,
        cancelButton: TextView,
        tab: OnboardingMyNewsTab
    ) {

        searchView.setOnClickListener(MEMyNewsSetupClickListener5(this, tab))

        cancelButton.setOnClickListener(MEMyNewsSetupClickListener8(this, tab, searchView))

        initSearchViewChild(searchView, tab)
    }

    private fun initSearchViews() {

        initSearchViews(
            findViewById(R.id.sections_search),
            findViewById(R.id.sections_cancel),
            OnboardingMyNewsTab.SECTIONS
        )

        initSearchViews(
            findViewById(R.id.teams_search),
            findViewById(R.id.teams_cancel),
            OnboardingMyNewsTab.TEAMS
        )

        initSearchViews(
            findViewById(R.id.journals_search),
            findViewById(R.id.journals_cancel),
            OnboardingMyNewsTab.JOURNALISTS
        )

        // Only the sections search starts visible, which matches the first page the pager shows.
        initSharedSearchView()

        findViewById<SearchView>(R.id.sections_search).visibility = View.VISIBLE
        findViewById<SearchView>(R.id.teams_search).visibility = View.INVISIBLE
        findViewById<SearchView>(R.id.journals_search).visibility = View.INVISIBLE
    }

    private fun initSharedSearchView() {
        findViewById<SearchView>(R.id.shared_search).setOnClickListener(MEMyNewsSetupClickListener3(this))
        findViewById<SearchView>(R.id.shared_search).findViewById<ImageView>(R.id.search_button)
            .setOnClickListener(MEMyNewsSetupClickListener4(this))
    }

    /**
     * Fills the page set first, because getListFragment reads it to decide which fragments and
     * tabs to create.
     */
    private fun initViewPagerAndTabs() {

        myNewsTypeSet.add(OnboardingMyNewsPage.SECTIONS)
        myNewsTypeSet.add(OnboardingMyNewsPage.TEAMS)
        myNewsTypeSet.add(OnboardingMyNewsPage.JOURNALISTS)

        val fragments = supportFragmentManager.let { getListFragment() }
        val adapter = MyNewsPageAdapter(
            supportFragmentManager,
            fragments
        )
        findViewById<ViewPager>(R.id.my_news_pager).adapter = adapter

        // The adapter is passed in so page changes can reach the registered fragments.
        val pagerListener = MEMyNewsSetupPageChangeListener(adapter)

        findViewById<ViewPager>(R.id.my_news_pager).addOnPageChangeListener(pagerListener)

        // This listener and the page-change listener below keep tab selection and pager position
        // in sync in both directions.
        findViewById<TabLayout>(R.id.my_news_tablayout).addOnTabSelectedListener(
            getViewPagerOnTabSelectedListener()
        )
        findViewById<ViewPager>(R.id.my_news_pager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById(R.id.my_news_tablayout)
            )
        )
        findViewById<ViewPager>(R.id.my_news_pager).currentItem = 0

        // Bold font for the first tab title
        val mainchat =
            findViewById<TabLayout>(R.id.my_news_tablayout).getChildAt(0) as ViewGroup
        // Depends on TabLayout's internal child order: the tab strip, then the first tab view,
        // whose second child is cast to the title TextView. Any other structure makes a cast fail.
        val tabbb = mainchat.getChildAt(0) as LinearLayout
        val tabbbb = tabbb.getChildAt(1) as TextView

        tabbbb.setTypeface(
            Typeface.createFromAsset(
                this.assets,
                "fonts/SourceSansPro-Bold.ttf"
            ), Typeface.BOLD
        )
    }

    private fun getViewPagerOnTabSelectedListener(): TabLayout.ViewPagerOnTabSelectedListener {
        return MyNewsTabSelectedListener(this, findViewById(R.id.my_news_pager))
    }

    /**
     * Removes existing tabs first so tabs and fragments are added in pairs and share indexes. Each
     * page receives its own tab's search view. The indicator and the text colours for both states
     * are set to the same value, and the tab views are then resized to wrap their titles.
     */
    private fun getListFragment(): ArrayList<Fragment> {
        findViewById<TabLayout>(R.id.my_news_tablayout).removeAllTabs()
        val fragmentList = ArrayList<Fragment>()
        if (myNewsTypeSet.contains(OnboardingMyNewsPage.SECTIONS)) {
            fragmentList.add(
                MEMyNewsSetupFragment.newInstance(
                    OnboardingMyNewsPage.SECTIONS,
                    findViewById(R.id.sections_search)
                )
            )
            findViewById<TabLayout>(R.id.my_news_tablayout).addTab(
                findViewById<TabLayout>(
                    R.id.my_news_tablayout
                ).newTab().setText(getString(R.string.onboarding_my_news_first_tab))
            )
        }
        if (myNewsTypeSet.contains(OnboardingMyNewsPage.TEAMS)) {
            fragmentList.add(
                MEMyNewsSetupFragment.newInstance(
                    OnboardingMyNewsPage.TEAMS,
                    findViewById(R.id.teams_search)
                )
            )
            findViewById<TabLayout>(R.id.my_news_tablayout).addTab(
                findViewById<TabLayout>(
                    R.id.my_news_tablayout
                ).newTab().setText(getString(R.string.onboarding_my_news_second_tab))
            )
        }
        if (myNewsTypeSet.contains(OnboardingMyNewsPage.JOURNALISTS)) {
            fragmentList.add(
                MEMyNewsSetupFragment.newInstance(
                    OnboardingMyNewsPage.JOURNALISTS,
                    findViewById(R.id.journals_search)
                )
            )
            findViewById<TabLayout>(R.id.my_news_tablayout).addTab(
                findViewById<TabLayout>(
                    R.id.my_news_tablayout
                ).newTab().setText(getString(R.string.onboarding_my_news_third_tab))
            )
        }
        findViewById<TabLayout>(R.id.my_news_tablayout).setSelectedTabIndicatorColor(
            Color.parseColor(
                "#FFFFFF"
            )
        )
        findViewById<TabLayout>(
            R.id.my_news_tablayout
        ).setTabTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
        // Per wrapTabIndicatorToTitle, 20 becomes the margin between tabs and 230 the end margin
        // of the last tab.
        wrapTabIndicatorToTitle(findViewById(R.id.my_news_tablayout), 230, 20)
        return fragmentList
    }

    /**
     * Collects route-to-name pairs from main sections and sub-sections. Entries with a null name
     * or null route are skipped.
     */
    private fun convertMyNewsListToMap() {

        allSections.forEach {

            it.mainSection?.let { mainSection ->
                mainSection.name?.let { name ->
                    mainSection.route?.let { route ->
                        allSectionsRouteMap[route] = name
                    }
                }
            }

            it.subSections?.forEach { subSection ->
                subSection.name?.let { name ->
                    subSection.route?.let { route ->
                        allSectionsRouteMap[route] = name
                    }
                }
            }
        }
    }

    /**
     * For each stored facet, the first route equal to its facetId ignoring case is marked
     * followed, using the map's own spelling of the key. For example, facetId "News/Sport" marks
     * key "news/sport". Facets with no matching route change nothing.
     */
    private fun getMyNewsListMapFromPreference() {
        meApp.userPreference.value?.facets?.forEach {
            allSectionsRouteMap.filter { routeMap ->
                routeMap.key.equals(
                    it.facetId,
                    ignoreCase = true
                )
            }.let { routeMapTemp ->
                routeMapTemp.keys.firstOrNull()?.let { routeKey ->
                    myNewsListMap[routeKey] = true
                }
            }
        }
    }

    /**
     * Seeds a section's main route and sub-routes as unfollowed. This has to run before stored
     * follows are applied, or it would overwrite them with false. A null section adds nothing.
     */
    private fun setMyNewsListFromMyNewsSection(myNewsSection: MyNewsSection?) {
        myNewsSection?.let {
            it.mainSection?.let { lvl1Section ->
                lvl1Section.route?.let { route ->
                    myNewsListMap[route] = false
                }
            }
        }

        myNewsSection?.let {
            it.subSections?.forEach { lvl2Section ->
                lvl2Section.route?.let { route ->
                    myNewsListMap[route] = false
                }
            }
        }
    }

    /**
     * Routes never seeded read as not followed.
     */
    override fun getMyNewsListMap(key: String): Boolean {
        return myNewsListMap[key] ?: false
    }

    /**
     * Accepts keys not yet in the map. After each change it recounts every true entry and shows
     * the count.
     */
    override fun setMyNewsListMap(key: String, value: Boolean) {
        myNewsListMap[key] = value
        findViewById<TextView>(R.id.selected_count_textview).text =
            myNewsListMap.filter { myNewsList ->
                myNewsList.value
            }.size.toString()
    }

    /**
     * Reads only the first screen of the preference theater. All three lists must be non-null;
     * otherwise nothing is loaded, the count is not set, and both maps stay empty.
     */
    private fun setMyNewsListMap() {

        meApp.preferenceTheater?.let { preferenceTheater ->
            preferenceTheater.screens?.takeIf { screenList ->
                screenList.isNotEmpty()
            }?.get(0)?.let { screenBase ->
                screenBase.metadata?.let { screenBaseMetadata ->

                    val metadata = screenBaseMetadata as MECollectionScreenMetadata
                    val mySections = metadata.mySections
                    val myTeams = metadata.myTeams
                    val myJournalists = metadata.myJournalists

                    if (mySections != null && myTeams != null && myJournalists != null) {
                        allSections.addAll(mySections)
                        allSections.addAll(myTeams)
                        allSections.addAll(myJournalists)

                        allSections.forEach {
                            setMyNewsListFromMyNewsSection(it)
                        }

                        journalistsList.addAll(myJournalists)

                        convertMyNewsListToMap()

                        getMyNewsListMapFromPreference()

                        // Taken after stored follows are applied, so the baseline reflects what
                        // the user already follows.
                        originalListMap = myNewsListMap.toMutableMap()

                        findViewById<TextView>(R.id.selected_count_textview).text =
                            myNewsListMap.filter { myNewsList ->
                                myNewsList.value
                            }.size.toString()
                    }
                }
            }
        }
    }

    /**
     * Collects facet ids (id, not facetId) for routes followed at load and off now. Example:
     * "sport" was true in the snapshot and is false now, so every stored facet whose facetId
     * equals "sport" ignoring case adds its id. When the list is empty, the screen closes, unless
     * local was skipped, a follow was saved and onboarding is still pending, in which case
     * setOnboardedToC3po closes it instead.
     */
    internal fun saveMyNewsUnfollowToC3po(isFollowSaved: Boolean) {

        val unfollowedItemsList = mutableListOf<String>()

        originalListMap.filter { pairValue ->
            pairValue.value
        }.forEach { originalMap ->

            myNewsListMap.filter { newItem ->
                newItem.key == originalMap.key && newItem.value != originalMap.value
            }.forEach { item ->

                meApp.userPreference.value?.facets?.filter {
                    it.facetId.equals(item.key, ignoreCase = true)
                }?.forEach { facet ->
                    unfollowedItemsList.add(facet.id)
                }
            }
        }

        if (unfollowedItemsList.isEmpty()) {

            // isFollowSaved is false when called because nothing new was followed. In that case
            // the onboarding step is skipped here.
            if (meApp.isMyLocalSkipped && isFollowSaved && meApp.userPreference.value?.onboarded == false) {
                setOnboardedToC3po()
                return
            }

            finish()

            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        } else {
            // Without a thinkId nothing is sent and the screen stays open.
            getThinkId(meApp.authAPI)?.let { thinkId ->

                lifecycleScope.launch {

                    meApp.c3poRepo.unfollowFacets(
                        thinkId,
                        unfollowedItemsList
                    )?.let { success ->

                        val successList: MutableList<String> = mutableListOf()

                        // Maps each unfollowed id back to its facetId, keeping the order of
                        // unfollowedItemsList so indexes line up with the success list.
                        unfollowedItemsList.forEach { facetId ->
                            meApp.userPreference.value?.facets?.filter {
                                facetId == it.id
                            }?.forEach {
                                successList.add(it.facetId)
                            }
                        }

                        // Pairs results by position: success[i] belongs to successList[i]. Entries
                        // beyond the result list are left as they are, and only confirmed
                        // unfollows are removed from the stored preferences.
                        successList.forEachIndexed { index, facetId ->
                            if (success.size > index) {
                                if (success[index]) {
                                    meApp.userPreference.value?.facets?.filter {
                                        it.facetId == facetId
                                    }?.forEach {
                                        meApp.userPreference.value?.facets?.remove(it)
                                        meApp.storeUserPreferences(true)
                                    }
                                }
                            }
                        }

                    }

                    // Onboarding still pending: setOnboardedToC3po closes the screen
                    if (meApp.isMyLocalSkipped && meApp.userPreference.value?.onboarded == false) {
                        setOnboardedToC3po()
                        return@launch
                    }

                    finish()

                    if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                        overridePendingTransition(
                            R.anim.slide_from_bottom,
                            R.anim.slide_to_bottom
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends setLocation with a null location and true, copies the returned onboarded flag into the
     * user preference, stores it and clears isMyLocalSkipped. The screen closes whether or not a
     * result came back. Without a thinkId nothing happens and the screen stays open.
     */
    private fun setOnboardedToC3po() {
        getThinkId(meApp.authAPI)?.let { thinkId ->

            lifecycleScope.launch {

                meApp.c3poRepo.setLocation(
                    thinkId,
                    null,
                    true
                )?.let { settings ->
                    meApp.userPreference.value?.also {
                        it.onboarded = settings.onboarded
                    }

                    meApp.storeUserPreferences(true)

                    (application as MEApp).isMyLocalSkipped = false
                }

                finish()

                if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                    overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                }
            }
        }
    }

    /**
     * Builds one UserFacetInput per route to follow. When the list is empty, it goes straight to
     * the unfollow step with isFollowSaved false. Otherwise followMyNewsFacets sends the list in a
     * coroutine, and nothing is sent when there is no thinkId.
     */
    internal fun saveMyNewsFollowToC3po() {
        lifecycleScope.launch {

            val facetInputList: ArrayList<UserFacetInput> = arrayListOf()
            // Base of the default order for new follows; 0 when there is no stored preference.
            val followOrder = meApp.userPreference.value?.newFacetOrder() ?: 0

            // The search query defaults to the route and is replaced by its display name when one
            // is known. Journalist routes become author facets queried by the journalist's name.
            // Layout id, device (default "mobile") and followed URL are reused from an existing
            // facet with the same facetId ignoring case.
            fun addFacetInput(myNewsFacet: Map.Entry<String, Boolean>) {
                var facetRoute = FacetType.route
                var facetSearchQuery = myNewsFacet.key
                allSectionsRouteMap.filter {
                    it.key == myNewsFacet.key
                }.forEach {
                    facetSearchQuery = it.value
                }
                journalistsList.filter {
                    it.mainSection?.route == myNewsFacet.key
                }.forEach {
                    facetRoute = FacetType.author
                    facetSearchQuery = it.mainSection?.name.toString()
                }

                // Prefers the reordered index. Otherwise it is the next free slot: with
                // followOrder 7, successive inputs get 7, 8, 9.
                val order = orderedSections?.firstOrNull {
                    myNewsFacet.key == it.route
                }?.index ?: (facetInputList.size + followOrder)

                val facetSetting =
                    meApp.userPreference.value?.facets?.firstOrNull { facet -> facet.facetId.equals(myNewsFacet.key, ignoreCase = true) }

                facetInputList.add(
                    UserFacetInput(
                        myNewsFacet.key,
                        facetRoute,
                        facetSearchQuery,
                        getString(R.string.label_my_account),
                        order,
                        facetSetting?.layoutId,
                        facetSetting?.device ?: "mobile",
                        facetSetting?.followedFacetUrl
                    )
                )
            }

            // After a reorder every followed item is sent, otherwise only the newly followed ones
            if (orderedSections != null) {
                myNewsListMap.filter {
                    it.value
                }.forEach { myNewsFacet ->
                    addFacetInput(myNewsFacet)
                }
            } else {
                // Keys present only in myNewsListMap, not in the snapshot, are never sent on this
                // path.
                originalListMap.filter {
                    !it.value
                }.forEach { originalMap ->
                    myNewsListMap.filter { myNewsMap ->
                        originalMap.key == myNewsMap.key && originalMap.value != myNewsMap.value
                    }.forEach { myNewsFacet ->
                        addFacetInput(myNewsFacet)
                    }
                }
            }

            if (facetInputList.isEmpty()) {
                saveMyNewsUnfollowToC3po(false)
            } else {
                getThinkId(meApp.authAPI)?.let { thinkId ->
                    lifecycleScope.launch {
                        followMyNewsFacets(thinkId, facetInputList)
                    }
                }
            }
        }
    }

    /**
     * Strips minimum width and horizontal padding so the indicator spans just the title. The first
     * tab and middle tabs get internalMargin on both sides, and the last tab gets externalMargin
     * at its end. With one tab, index 0 matches first, so no external margin applies.
     */
    @Suppress("SameParameterValue")
    private fun wrapTabIndicatorToTitle(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val childCount = tabStrip.childCount
            for (i in 0 until childCount) {
                val tabView = tabStrip.getChildAt(i)
                // set minimum width to 0, otherwise for small texts the indicator is not wrapped as expected
                tabView.minimumWidth = 0
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
                // setting custom margin between tabs
                (tabView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    when (i) {
                        0 -> settingMargin(
                            it,
                            internalMargin,
                            internalMargin
                        )
                        childCount - 1 -> settingMargin(
                            it,
                            internalMargin,
                            externalMargin
                        )
                        else -> settingMargin(it, internalMargin, internalMargin)
                    }
                }
            }
            // Needed so the changed widths and margins take effect.
            tabLayout.requestLayout()
        }
    }

    /**
     * Sets both the relative and the absolute margins so the values apply whichever pair the
     * layout resolves.
     */
    private fun settingMargin(
        layoutParams: ViewGroup.MarginLayoutParams,
        startOffset: Int,
        endOffset: Int
    ) {
        layoutParams.run {
            layoutParams.marginStart = startOffset
            layoutParams.marginEnd = endOffset
            leftMargin = startOffset
            rightMargin = endOffset
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or null data keeps any earlier order. Once set, orderedSections
        // changes the save to send every followed item with its reordered index.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            data?.let {
                orderedSections = it.getParcelableArrayListExtra("KEY_SELECTED_SECTIONS")
            }
        }
    }
}
