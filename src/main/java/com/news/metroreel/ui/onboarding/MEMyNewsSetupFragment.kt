/*
 * Shows one onboarding page of news choices (sections, teams or journalists) as an expandable list
 * and filters it from a shared search box. The page's list is loaded in onCreate from the first
 * screen's metadata. onViewCreated then builds the adapter, subscribes to search text and takes
 * the host activity as the listener. Each group is a main section, and each child row holds two of
 * its subsections. Every checkbox reads and writes its checked state through the listener, keyed
 * by route, so filtering or recycling rows never loses a choice.
 */
package com.news.metroreel.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.BaseExpandableListAdapter
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SearchView
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.model.MyNewsSection
import com.news.metroreel.model.Section
import com.news.metroreel.ui.MEBaseFragment
import com.news.metroreel.ui.weather.SearchViewChangesObservable
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newscomau.app.utils.GeneralUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MEMyNewsSetupFragment : MEBaseFragment() {

    /**
     * Reads the arguments on every access; this throws if the key is missing or holds a name that
     * is not an enum constant.
     */
    private val myNewsPage: OnboardingMyNewsPage
        get() = OnboardingMyNewsPage.valueOf(requireArguments().getString(KEY_MY_NEWS_PAGE)!!)
    /**
     * The unfiltered list for this page. An empty query restores it, and filtering always starts
     * from it.
     */
    private var myNewsData: List<MyNewsSection>? = null
    private var listener: MEOnboardingMyNewsListener? = null
    private var myNewsSearchView: SearchView? = null
    /**
     * Cleared in onDestroyView, so a search result arriving later cannot reach the adapter or a
     * view that is gone.
     */
    private val searchDisposables = CompositeDisposable()
    private lateinit var adapter: MyNewsPagerExpandableAdapter

    companion object {
        private const val SEARCH_TRIGGER_INTERVAL: Long = 500
        private const val KEY_MY_NEWS_PAGE = "my_news_page"

        /**
         * The page goes into the arguments, so a fragment that the system recreates keeps it. The
         * search view is a plain field, which such a fragment does not have.
         */
        fun newInstance(onBoardingMyNewsPage: OnboardingMyNewsPage, searchView: SearchView): MEMyNewsSetupFragment {
            return MEMyNewsSetupFragment().apply {
                arguments = Bundle().apply { putString(KEY_MY_NEWS_PAGE, onBoardingMyNewsPage.name) }
                myNewsSearchView = searchView
            }
        }
    }

    /**
     * The query is trimmed but not lowercased. A name matches if its lowercased form or its
     * original form contains the query. "foot" and "Foot" both match "Football", but "FOOT" does
     * not. A group is kept if its main name matches or any subsection matches, and it carries only
     * the matching subsections, which can be an empty list. Subsections or groups with a null name
     * are dropped.
     */
    private fun getMyNewsListBySectionName(name: String): List<MyNewsSection> {
        val resultList = arrayListOf<MyNewsSection>()
        myNewsData?.forEach { myNewsSection ->
            val tmpSubSection = arrayListOf<Section>()
            myNewsSection.subSections?.forEach { section ->
                section.name?.lowercase()?.let { it ->
                    if (it.contains(name) || section.name?.contains(name)!!) {
                        tmpSubSection.add(section)
                    }
                }
            }
            myNewsSection.mainSection?.name?.lowercase()?.let {
                if (it.contains(name) || myNewsSection.mainSection?.name?.contains(name)!! || tmpSubSection.size > 0) {
                    resultList.add(MyNewsSection(myNewsSection.mainSection, tmpSubSection))
                }
            }
        }
        return resultList
    }

    private fun initMyNewsSearchList() {
        // Must run before initMyNewsSearchView, because the search subscriber and expandAllGroup
        // use this adapter.
        adapter = MyNewsPagerExpandableAdapter(context, myNewsData)

        val expandableListView = view!!.findViewById<ExpandableListView>(R.id.my_news_list)
        expandableListView.setAdapter(adapter)

        // Moves the expand indicator to the right edge, in a band 50 units wide as converted by
        // ContextExtension.dpToPx. For example, a width of 1080 px and a result of 150 gives
        // bounds 930 to 1080.
        val deviceWidth = GeneralUtils.getDeviceWidth(activity as AppCompatActivity?)
        val dpX = activity?.let { ContextExtension.dpToPx(it, 50) } ?: 0
        expandableListView.setIndicatorBoundsRelative(deviceWidth - dpX, deviceWidth)

        // hide the soft keyboard whenever the list is touched
        expandableListView.setOnTouchListener { view, _ ->
            val `in` = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            `in`.hideSoftInputFromWindow(view.windowToken, 0)

            // Returning false leaves the touch unconsumed, so the list still scrolls and expands.
            false
        }
    }

    private fun initMyNewsSearchView() {

        // A search view exists only when newInstance supplied one, so a fragment recreated by the
        // system has no filtering.
        if (myNewsSearchView != null) {
            // Typing is debounced by 500 ms, and a repeated identical query is skipped. A blank
            // trimmed query shows the full list; any other query runs the filter.
            val d = SearchViewChangesObservable.observeSearchViewTextChanges(myNewsSearchView!!)
                    .debounce(SEARCH_TRIGGER_INTERVAL, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .flatMap { query ->
                        val name = query.trim().toString()
                        if (TextUtils.isEmpty(name)) {
                            Observable.just(myNewsData)
                        } else {
                            Observable.just(getMyNewsListBySectionName(name))
                                    .subscribeOn(Schedulers.io())
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(Timber::e)
                    .onErrorReturnItem(emptyList())
                    .subscribe { result ->
                        adapter.data = result as List<MyNewsSection>
                        // After an error the stream delivers an empty list and then ends, so later
                        // typing no longer filters.
                        adapter.notifyDataSetChanged()
                        // scan through the list and expand
                        expandAllGroup()
                    }

            searchDisposables.add(d)
        }
    }

    /**
     * Expands each group so matches are visible without tapping. It needs the view to exist.
     */
    fun expandAllGroup() {
        val groupCount = adapter.groupCount
        for (i in 0 until groupCount) {
            view!!.findViewById<ExpandableListView>(R.id.my_news_list).expandGroup(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each page reads its own list from the same first-screen metadata. The result is null
        // when the theater, its screens or that metadata is absent, or when there are no screens.
        // The adapter then shows zero groups.
        myNewsData = when (myNewsPage) {
            MEMyNewsSetupFragment.OnboardingMyNewsPage.SECTIONS ->
                (meApp.preferenceTheater?.screens?.takeIf { it.isNotEmpty() }?.get(0)?.metadata as MECollectionScreenMetadata?)?.mySections
            MEMyNewsSetupFragment.OnboardingMyNewsPage.TEAMS ->
                (meApp.preferenceTheater?.screens?.takeIf { it.isNotEmpty() }?.get(0)?.metadata as MECollectionScreenMetadata?)?.myTeams
            MEMyNewsSetupFragment.OnboardingMyNewsPage.JOURNALISTS ->
                (meApp.preferenceTheater?.screens?.takeIf { it.isNotEmpty() }?.get(0)?.metadata as MECollectionScreenMetadata?)?.myJournalists
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_news_setup, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initMyNewsSearchList()
        initMyNewsSearchView()
        // Assigned after the list is set up. The adapter reads the listener null-safely, so a
        // checkbox bound before this line shows as unchecked.
        listener = activity as MEMyNewsSetupActivity
    }

    enum class OnboardingMyNewsPage {
        SECTIONS, TEAMS, JOURNALISTS
    }

    /**
     * The data is replaced on each search result. Ids are plain positions, which is why
     * hasStableIds returns false.
     */
    inner class MyNewsPagerExpandableAdapter(private val context: Context?, var data: List<MyNewsSection>?) : BaseExpandableListAdapter() {

        /**
         * Positions past the end give an empty string. getChildView relies on this for the missing
         * right-hand item of an odd row.
         */
        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            val size = data?.get(groupPosition)?.subSections?.size ?: 0
            return (if (childPosition < size) data?.get(groupPosition)?.subSections?.get(childPosition)?.name else "") ?: ""
        }

        private fun getChildRoute(groupPosition: Int, childPosition: Int): String {
            val size = data?.get(groupPosition)?.subSections?.size ?: 0
            return (if (childPosition < size) data?.get(groupPosition)?.subSections?.get(childPosition)?.route else "") ?: ""
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                                  parent: ViewGroup?): View {
            // Row r shows subsections 2r and 2r+1. With 5 subsections, row 2 asks for indices 4
            // and 5. Index 5 gives "", which hides the right checkbox and looks up the route "".
            val leftPosition = childPosition * 2
            val rightPosition = childPosition * 2 + 1
            val leftText = getChild(groupPosition, leftPosition) as String
            val rightText = getChild(groupPosition, rightPosition) as String
            // Recycled rows are rebound completely, including new click listeners, so each
            // checkbox always writes to the route of the row it now shows.
            val view = convertView ?: (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.layout_item_my_news_child, null)

            // left item of one row
            val leftTv: TextView = view.findViewById(R.id.left_child_title)
            leftTv.text = leftText

            val leftCb = view.findViewById<AppCompatCheckBox>(R.id.left_child_checkbox)
            val leftRoute = getChildRoute(groupPosition, leftPosition)
            leftCb.isChecked = listener?.getMyNewsListMap(leftRoute) ?: false
            leftCb.setOnClickListener { v ->
                listener?.setMyNewsListMap(leftRoute, (v as CompoundButton).isChecked)
            }

            // right item of one row
            val rightTv: TextView = view.findViewById(R.id.right_child_title)
            rightTv.text = rightText

            val rightCb = view.findViewById<AppCompatCheckBox>(R.id.right_child_checkbox)
            rightCb.visibility = if (rightText == "") View.GONE else View.VISIBLE
            val rightRoute = getChildRoute(groupPosition, rightPosition)
            rightCb.isChecked = listener?.getMyNewsListMap(rightRoute) ?: false
            rightCb.setOnClickListener { v ->
                listener?.setMyNewsListMap(rightRoute, (v as CompoundButton).isChecked)
            }

            return view
        }

        /**
         * The row count is the subsection count rounded up to pairs: 5 gives 3, 4 gives 2, and
         * null gives 0.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            val subSize = data?.get(groupPosition)?.subSections?.size ?: 0
            return if (subSize%2 != 0) {
                subSize / 2 + 1
            } else {
                subSize / 2
            }
        }

        override fun getGroup(groupPosition: Int): Any {
            return data?.get(groupPosition)?.mainSection?.name ?: ""
        }

        override fun getGroupCount(): Int {
            return data?.size ?: 0
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            val groupText = getGroup(groupPosition) as String
            val view = convertView ?: (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.layout_item_my_news_group, null)

            view.findViewById<TextView>(R.id.group_title)?.let {
                it.text = groupText
            }

            val groupCb = view.findViewById<AppCompatCheckBox>(R.id.group_checkbox)
            val route = data?.get(groupPosition)?.mainSection?.route ?: ""
            groupCb.isChecked = listener?.getMyNewsListMap(route) ?: false
            // After storing the group's choice, every visible row is rebound. Child checkboxes
            // then re-read their state from the listener and show any change it made.
            groupCb.setOnClickListener { v ->
                listener?.setMyNewsListMap(route, (v as CompoundButton).isChecked)
                notifyDataSetChanged()
            }

            val chevron = view.findViewById<ImageView>(R.id.chevron_icon)
            // The chevron is hidden on the journalists page and for groups with null subsections.
            // A filtered group with an empty subsection list still shows it. Its selected state
            // follows expansion.
            if (myNewsPage == OnboardingMyNewsPage.JOURNALISTS || data?.get(groupPosition)?.subSections == null) {
                chevron.visibility = View.GONE
            } else {
                chevron.visibility = View.VISIBLE
                chevron.isSelected = isExpanded
            }

            return view
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Returns true for every child, although the row's checkboxes handle the clicks
         * themselves.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }
}
