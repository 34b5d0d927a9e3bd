/*
 * Renders one followable home-page section row: a title, a follow toggle and a "more" button that
 * opens a popup of layout options for that section. Factory builds the frame from its params,
 * ViewHolderFactory inflates the row, and ViewHolder binds it, writing the user preference and the
 * activity's lifecycle scope into the params. Follow, unfollow and option changes all go through
 * executeFollowOrUnfollow, which edits the preference's facet list locally and calls the c3po
 * repository in that scope. updateUI then redraws from whichever facet matches the params key.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.news.analytics.TealiumManager
import com.news.c3po.Facet
import com.news.c3po.UserFacetInput
import com.news.c3po.UserPreference
import com.news.metroreel.MEApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity
import com.news.metroreel.util.KotlinUtil
import com.news.metroreel.util.isThinkIdReady
import com.news.metroreel.util.forceAdd
import com.news.metroreel.util.getThinkId
import com.news.metroreel.util.setAllOnClickListener
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Holds only its params; the matching row UI lives in ViewHolder, paired through the shared STYLE
 * string.
 */
class MEHomeSectionFrame(context: Context, frameParams: MEHomeSectionFrameParams)
    : Frame<MEHomeSectionFrameParams>(context, frameParams) {

    companion object {
        private const val TYPE_KEY = "metrosHomeSection"
        private const val STYLE = "MEHomeSectionFrame"
    }

    /**
     * ViewHolderFactory.getViewTypes returns this same STYLE, so the registry can route frames of
     * this kind to ViewHolder.
     */
    override val viewType: String get() = STYLE

    /**
     * Registered under TYPE_KEY, so frame data of that type is parsed into
     * MEHomeSectionFrameParams and wrapped in a new frame.
     */
    class Factory : FrameFactory<MEHomeSectionFrameParams> {

        override fun typeKey(): String = TYPE_KEY

        override fun make(context: Context, frameParams: MEHomeSectionFrameParams): MEHomeSectionFrame {
            return MEHomeSectionFrame(context, frameParams)
        }

        override fun paramClass(): Class<MEHomeSectionFrameParams> {
            return MEHomeSectionFrameParams::class.java
        }
    }

    /**
     * Binds one section row and owns its options popup; all follow state is read through
     * getMatchedFacet on each use rather than cached.
     */
    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEHomeSectionFrame>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val follow: TextView = itemView.findViewById(R.id.follow)
        private val more: ImageView = itemView.findViewById(R.id.more)

        /**
         * Built on first access, which is the first tap on "more". The adapter, compactSwitch,
         * unfollow and updateBtn fields are assigned here, so they stay null until then.
         */
        private val popupWindow: PopupWindow by lazy {
            val inflater = LayoutInflater.from(itemView.context)
            val contentView = inflater.inflate(R.layout.layout_home_section_popup, null)
            contentView.apply {
                val close = findViewById<View>(R.id.close)
                close.setOnClickListener {
                    popupWindow.dismiss()
                }
                // A check change writes "compact" into the adapter's option map and rechecks
                // whether Update should be enabled. The click listener only sends analytics, and
                // only when both route and storyNumber are present.
                compactSwitch = findViewById<SwitchCompat>(R.id.compactSwitch).apply {
                    setOnCheckedChangeListener { _, value ->
                        adapter?.listOptionsMap?.set("compact", value)
                        onListOptionsChange()
                    }
                    setOnClickListener {
                        KotlinUtil.let {
                            val route = frame?.params?.analytics?.route
                            val storyNumber = frame?.params?.analytics?.storyNumber

                            if (route != null && storyNumber != null) {
                                trackCompactButtonSelection(route, storyNumber)
                            }
                        }
                    }
                }
                // Seeded from the saved layout of the matched facet, or null when the section is
                // not followed, so unfollowed sections start from defaults.
                adapter = PopupListAdapter(frame?.params?.widgetsOptions, getLayoutOptionsMap()) {
                    onListOptionsChange()
                }
                findViewById<RecyclerView>(R.id.moreOptionsList).adapter = adapter
                // Tapping any view in the group starts the unfollow flow, which asks for
                // confirmation first.
                unfollow = findViewById<Group>(R.id.unfollowGroup).apply {
                    setAllOnClickListener {
                        executeFollowOrUnfollow(false)

                        KotlinUtil.let {
                            val route = frame?.params?.analytics?.route
                            val storyNumber = frame?.params?.analytics?.storyNumber

                            if (route != null && storyNumber != null) {
                                trackUnfollowButtonSelection(route, storyNumber)
                            }
                        }
                    }
                }
                // Opening setup needs an AppCompatActivity context; the popup is dismissed either
                // way.
                findViewById<View>(R.id.editMyNewsFeed).setOnClickListener {
                    ((itemView.context as? AppCompatActivity)?.let {
                        MERouter.goToNewsSetup(it, false)
                    })
                    popupWindow.dismiss()
                }
                // Starts disabled; onListOptionsChange enables it once the chosen options differ
                // from the saved ones.
                updateBtn = findViewById<View>(R.id.updateBtn).apply {
                    isEnabled = false
                    setOnClickListener {
                        // Sends the current option map and asks for a reload. wasUnfollowed is
                        // true when no facet matches the key.
                        executeFollowOrUnfollow(true, adapter?.listOptionsMap, true, getMatchedFacet() == null)
                    }
                }
            }

            val fullHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.home_section_popup_height)
            // Worked example: two options and a matched facet give (2+5)/7.0 = 1.0 of full height;
            // two options with no match give 6/7; zero options with no match give 4/7.
            val optionsNum = frame?.params?.widgetsOptions?.size ?: 0
            // With fewer than three widget options the popup only takes a share of the full height
            val height = if (optionsNum < 3) (optionsNum + (if (getMatchedFacet() == null) 4 else 5)) / 7.0 * fullHeight else fullHeight
            PopupWindow(contentView, itemView.context.resources.getDimensionPixelSize(R.dimen.home_section_popup_width), height.toInt(), true).apply {
                // Dismissing discards unsaved edits by rebuilding the option map from the saved
                // layout.
                setOnDismissListener {
                    adapter?.resetListOptionsMap(getLayoutOptionsMap())
                }
            }
        }

        /**
         * Assumes the application is an MEApp; any other application class makes this cast throw
         * when the holder is created.
         */
        private val meApp = itemView.context.applicationContext as MEApp
        /**
         * Null until the popup is built, so updateUI's calls through these references do nothing
         * before the first "more" tap.
         */
        private var adapter: PopupListAdapter? = null
        private var compactSwitch: SwitchCompat? = null
        private var unfollow: Group? = null
        private var updateBtn: View? = null

        /**
         * toFollow picks between follow and unfollow. newLayoutOptins, when given, becomes the
         * facet's layout. needReload asks METopStoriesActivity to reload after a change. Nothing
         * happens unless the think id is ready and non-null.
         */
        fun executeFollowOrUnfollow(toFollow: Boolean, newLayoutOptins: Map<String, Boolean>? = null, needReload: Boolean = false,
                                    wasUnfollowed: Boolean = false) {
            if (meApp.authAPI.isThinkIdReady()) {
                // Lazy, so the analytics instance is only fetched if a failure is actually logged.
                val firebaseAnalytics = lazy { FirebaseAnalytics.getInstance(itemView.context.applicationContext) }
                val thinkId = meApp.authAPI.getThinkId()
                thinkId?.let {cxense->
                    if (toFollow) {
                        // With more than 50 followed facets, a plain follow shows the max-sections
                        // dialog and stops. A call that carries layout options skips this check.
                        if (((meApp.userPreference.value as? UserPreference?)?.facets?.size ?: 0) > 50 &&
                                newLayoutOptins == null) {
                            (itemView.context as? Activity)?.let {
                                MEMyNewsSetupActivity.showMaxSectionsNumberReachDialog(it)
                            }
                            return
                        }
                        // In this branch no repository call is made; the popup closes and the row
                        // is redrawn, with an optional reload.
                        if(wasUnfollowed){
                            popupWindow.dismiss()
                            updateUI()
                            if (needReload) {
                                reloadScreen()
                            }

                        } else {
                            // Runs only if bind stored a lifecycle scope, which requires the row's
                            // context to be an AppCompatActivity.
                            frame?.params?.let {params->
                                params.lifecycleScope?.launch {

                                    // An existing facet with this key supplies the order, layout
                                    // id and followed URL, so re-saving keeps its position.
                                    val facet = if (params.preference != null && params.preference?.facets != null) {
                                        params.preference?.facets?.find { it.facetId == params.key }
                                    } else {
                                        null
                                    }
                                    // Order falls back to the preference's next new-facet order
                                    // and then to 0. The title text becomes the facet name, and
                                    // the account label string is sent alongside.
                                    val facetListOfOne = UserFacetInput(params.key, params.facetType, params.title?.text.orEmpty(), itemView.context.getString(R.string.label_my_account),
                                            facet?.order ?: params.preference?.newFacetOrder()?.toInt() ?: 0, facet?.layoutId, UserFacetInput.DEVICE_TYPE_MOBILE, facet?.followedFacetUrl).apply {
                                        if (newLayoutOptins != null) {
                                            setLayoutId(newLayoutOptins)
                                        }
                                    }.let { listOf<UserFacetInput>(it) }

                                    // A null result is treated as failure and only logged; the
                                    // popup stays open and the local list is untouched.
                                    val newFacets = meApp.c3poRepo.followFacets(cxense, facetListOfOne)

                                    if (newFacets != null) {
                                        popupWindow.dismiss()
                                        if (newFacets.isNotEmpty()) {
                                            // Only the first returned facet is merged into the
                                            // local preference, through forceAdd.
                                            params.preference?.facets?.forceAdd(newFacets[0])
                                        }
                                        updateUI()
                                        if (needReload) {
                                            reloadScreen()
                                        }
                                    } else {
                                        trackFailed(firebaseAnalytics, "c3po_follow_failed")
                                    }
                                }
                            }
                        }
                    } else {
                        // Unfollow waits for the user to confirm; choosing "no" changes nothing.
                        AlertDialog.Builder(itemView.context)
                                .setMessage(R.string.home_section_unfollow_msg)
                                .setNegativeButton(android.R.string.no,null)
                                .setPositiveButton(android.R.string.yes) { _, _ ->
                                    frame?.params?.let {params->
                                        var facetDatummId = params.key
                                        // Removes every local facet whose facetId equals the key.
                                        // It records the removed facet's id for the server call,
                                        // and the key is sent instead if nothing matched.
                                        params.preference?.facets?.removeAll {facet ->
                                            if (facet.facetId == params.key) {
                                                facetDatummId = facet.id
                                                return@removeAll true
                                            } else {
                                                return@removeAll false
                                            }
                                        }
                                        // The UI updates before the server responds. A failed
                                        // unfollow is only logged, and the local removal stays in
                                        // place.
                                        updateUI()
                                        if (needReload) {
                                            reloadScreen()
                                        }
                                        params.lifecycleScope?.launch {
                                            val success = meApp.c3poRepo.unfollowFacets(cxense, listOf(facetDatummId))
                                            if (success == null) {
                                                trackFailed(firebaseAnalytics, "c3po_unfollow_failed")
                                            }
                                        }
                                    }

                                }
                                .show()

                    }
                }
            }
        }

        /**
         * Reloads only when the row sits in METopStoriesActivity; in any other activity this does
         * nothing.
         */
        private fun reloadScreen() {
            (itemView.context as? METopStoriesActivity)?.let {
                it.loadApp(true)
            }
        }

        /**
         * Logs the section key lowercased, the account label and the current UTC time, for example
         * "05-03-2024 14:07:09" in dd-MM-yyyy HH:mm:ss form.
         */
        private fun trackFailed(firebaseAnalytics: Lazy<FirebaseAnalytics>, event: String) {
            firebaseAnalytics.value.logEvent(event, Bundle().apply {
                putString("facet_id", frame?.params?.key?.lowercase(Locale.ROOT).orEmpty())
                putString("domain", itemView.context.getString(R.string.label_my_account))
                putString("time", SimpleDateFormat("dd-MM-yyyy HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(Date()))
            })
        }

        /**
         * Null when the section is not followed; the adapter then falls back to compact=true and
         * every widget option false.
         */
        private fun getLayoutOptionsMap(): Map<String, Boolean>? {
            return getMatchedFacet()?.splitLayoutId()
        }

        /**
         * Compares each facetId with the params key; the first match wins.
         */
        private fun getMatchedFacet(): Facet? {
            return frame?.params?.preference?.facets?.find {
                return@find (it.facetId == frame?.params?.key)
            }
        }

        // The update button is enabled only when the selected options differ from the saved layout
        private fun onListOptionsChange() {
            // Each current entry counts as unchanged if it equals the saved value. With no saved
            // value, "compact" must be true and other options false to count as unchanged.
            // Example: saved null and {compact=true, a=false} keeps Update disabled; ticking a
            // enables it.
            val prev = getLayoutOptionsMap()
            val enable = adapter?.listOptionsMap?.all { now ->
                prev?.get(now.key)?.let { old ->
                    (old == now.value)
                } ?: if (now.key == "compact") now.value else now.value.not()
            }?.not() ?: false
            updateBtn?.isEnabled = enable
        }

        /**
         * Switches the label and the unfollow group between followed and unfollowed states, then
         * syncs the switch and the list from the adapter's map.
         */
        private fun updateUI() {
            getMatchedFacet()?.let {
                follow.setText(R.string.home_section_followed)
                unfollow?.visibility = View.VISIBLE
            } ?: let {
                follow.setText(R.string.home_section_follow)
                unfollow?.visibility = View.GONE
            }
            compactSwitch?.apply {
                // Defaults to checked when the adapter or its "compact" entry is missing.
                isChecked = adapter?.listOptionsMap?.get("compact") ?: true
            }
            adapter?.notifyDataSetChanged()
        }

        /**
         * Stores the current user preference and lifecycle scope in the params on every bind;
         * executeFollowOrUnfollow and getMatchedFacet read them from there.
         */
        override fun bind(theFrame: MEHomeSectionFrame) {
            super.bind(theFrame)
            // Follow and unfollow read the user's preference and run in the screen's lifecycle.
            theFrame.params.preference = meApp.userPreference.value
            theFrame.params.lifecycleScope = (itemView.context as? AppCompatActivity)?.lifecycleScope

            theFrame.params.title?.let { bindTextView(title, it) }

            // Toggles the section: it follows when no facet matches the key and unfollows
            // otherwise.
            follow.setOnClickListener {

                executeFollowOrUnfollow(getMatchedFacet() == null)
            }

            // Showing the popup forces its lazy construction, so updateUI here sees the adapter
            // and the switch.
            more.setOnClickListener {
                popupWindow.showAsDropDown(it)
                updateUI()
                KotlinUtil.let {
                    val route = theFrame.params.analytics?.route
                    val storyNumber = theFrame.params.analytics?.storyNumber

                    if (route != null && storyNumber != null) {
                        trackCustomiseButtonSelection(route, storyNumber)
                    }
                }
            }

            updateUI()
        }

        /**
         * Lists one checkbox per widget option. Edits go into listOptionsMap and notify the holder
         * through onListOptionsChange.
         */
        private class PopupListAdapter(val widgetsOptions: List<MEHomeSectionFrameParams.WidgetsOption>?, var layoutOptionsMap: Map<String, Boolean>?, val onListOptionsChange: () -> Unit)
            : RecyclerView.Adapter<PopupListAdapter.VH>() {
            /**
             * Always holds "compact" plus one entry per widget option key.
             */
            val listOptionsMap = mutableMapOf<String, Boolean>()

            init {
                resetListOptionsMap(layoutOptionsMap)
            }

            /**
             * Example: options [a, b] with saved {a=true} give {compact=true, a=true, b=false}.
             */
            fun resetListOptionsMap(map: Map<String, Boolean>?) {
                layoutOptionsMap = map
                listOptionsMap.clear()
                listOptionsMap.set("compact", layoutOptionsMap?.get("compact") ?: true)
                widgetsOptions?.forEach {
                    listOptionsMap.set(it.key, layoutOptionsMap?.get(it.key) ?: false)
                }
            }

            /**
             * The compact entry has its own switch, so only widget options become rows.
             */
            override fun getItemCount(): Int = widgetsOptions?.size ?: 0

            /**
             * Each row's checkbox reflects and writes the option's entry in listOptionsMap, keyed
             * by option.key.
             */
            override fun onBindViewHolder(holder: VH, position: Int) {
                widgetsOptions?.get(position)?.let { option ->
                    holder.checkBox.apply {
                        isChecked = listOptionsMap[option.key] ?: false
                        setOnCheckedChangeListener { _, isChecked ->
                            listOptionsMap.set(option.key, isChecked)
                            onListOptionsChange()
                        }
                    }
                    holder.checkTitle.apply {
                        text = option.title
                    }

                }
            }

            /**
             * Inflates against the parent without attaching it, as RecyclerView requires.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val inflater = LayoutInflater.from(parent.context)
                val contentView = inflater.inflate(R.layout.layout_item_home_section_popup, parent, false)
                return VH(contentView)
            }

            class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
                val checkTitle: TextView = itemView.findViewById(R.id.title)
            }
        }

        /* Tealium */
        private fun trackCustomiseButtonSelection(route: String, storyNumber: Int) {
            // Example: route "news" and storyNumber 3 give
            // "news/homepage-your-news/topic-customise/3/homepage/homepage".
            val map : MutableMap<String,String> = HashMap<String, String>()
            map.put("feature.name", "$route/homepage-your-news/topic-customise/$storyNumber/homepage/homepage")
            TealiumManager.trackEvent("home", "feature.click", "index", map)

        }

        /**
         * Same event shape as the customise event, with the topic-compact-view path segment.
         */
        private fun trackCompactButtonSelection(route: String, storyNumber: Int) {
            val map : MutableMap<String,String> = HashMap<String, String>()
            map.put("feature.name", "$route/homepage-your-news/topic-compact-view/$storyNumber/homepage/homepage")
            TealiumManager.trackEvent("home", "feature.click", "index", map)

        }

        /**
         * Same event shape as the customise event, with the topic-unfollow path segment.
         */
        private fun trackUnfollowButtonSelection(route: String, storyNumber: Int) {
            val map : MutableMap<String,String> = HashMap<String, String>()
            map.put("feature.name", "$route/homepage-your-news/topic-unfollow/$storyNumber/homepage/homepage")
            TealiumManager.trackEvent("home", "feature.click", "index", map)

        }

    }

    /**
     * Declares STYLE as its only view type and inflates frame_home_section for it without
     * attaching it to the parent.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> = arrayOf(STYLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?)
                : FrameViewHolderRegistry.FrameViewHolder<*> {
            return ViewHolder(inflater.inflate(R.layout.frame_home_section, parent, false))
        }
    }

    /**
     * Applies the frame's text styles to the title, which bind then renders with bindTextView.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
    }

}
