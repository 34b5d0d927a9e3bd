/*
 * Shows today's paper reader fragment behind a content breach check, and turns reader broadcast
 * events into Tealium analytics. On each resume a coroutine asks breachManager whether content is
 * blocked. If it is, a breach frame view is added to the content container and bound. If not, the
 * reader fragment is put there and page views are tracked. A local broadcast receiver, registered
 * in onCreate and unregistered in onDestroy, reads an Action from each intent and builds a
 * tracking path from the publication name, download date and section name. The shared publication
 * state is filled from rawPublication for each event, then rewritten to a short path segment.
 */
package com.news.metroreel.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.R
import com.news.metroreel.ui.breach.BreachAnalysisParams
import com.news.metroreel.ui.breach.BreachFrame
import com.news.metroreel.ui.breach.BreachManager
import com.news.metroreel.ui.widget.MEHomeHeaderView
import com.news.metroreel.util.AppUtils
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.App
import com.sollario.reader_sdk.component.action.Action
import com.sollario.readerui.fragment.TodaysPaperFragment
import kotlinx.coroutines.launch

class METodaysPaperActivity : MEBaseHomeActivity() {

    /**
     * Highlights the today's paper item in the bottom navigation.
     */
    override fun getDefaultBottomItemId(): Int {
        return R.id.section_todays
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {

    }

    /**
     * Lazy, so the same fragment instance is reused across resumes; the isAdded check in onResume
     * depends on this.
     */
    private val newsStandFragment: TodaysPaperFragment by lazy {
        TodaysPaperFragment()
    }

    /**
     * Working copy, refilled from rawPublication for each event and then shortened by
     * correctPublication, so its value depends on the last event handled. Reads are guarded with
     * isInitialized because nothing sets it before the first reader event.
     */
    lateinit var publication: String

    /**
     * Last non-blank publication name sent by the reader, kept unshortened so SECTION_SELECTED,
     * which carries no name, can rebuild publication.
     */
    private lateinit var rawPublication: String

    /**
     * Built once on first use; the same frame is rebound on every resume that hits a breach.
     */
    private val breachFrame: BreachFrame by lazy {
        BreachFrame(this,
            BreachFrame.getParamsInstance(BreachManager.BreachType.CONTENT, 0))
    }

    /**
     * Lazy, so the content container is looked up only when a breach first happens, after onCreate
     * has run; the cast assumes the factory returns a holder for BreachFrame.
     */
    private val breachFrameVH: FrameViewHolderRegistry.FrameViewHolder<BreachFrame> by lazy {
        BreachFrame.ViewHolderFactory().makeViewHolder(
            layoutInflater, findViewById<FrameLayout>(R.id.content),
            BreachManager.BreachType.CONTENT.name
        ) as FrameViewHolderRegistry.FrameViewHolder<BreachFrame>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MEHomeHeaderView>(R.id.headerView).title = getString(R.string.main_tab_today_paper)
        // Nothing is loaded here before showing content, so the loading view is hidden at once.
        findViewById<View>(R.id.loading).visibility = View.GONE
        findViewById<View>(R.id.content).visibility = View.VISIBLE

        // The action string must match the one the reader broadcasts with; the same lazy receiver
        // instance is unregistered in onDestroy.
        val filter = IntentFilter("newsstandManagerNotification")
        LocalBroadcastManager.getInstance(this).registerReceiver(psMsgReceiver, filter)
    }

    override fun onDestroy() {
        // Unregistered before super so the receiver stops getting events before the activity is
        // torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(psMsgReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val analysisParams = BreachAnalysisParams(
            "settings/downloads",
            "today's paper/index",
            "index",
            false
        )
        // lifecycleScope cancels the check if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            if (breachManager.checkBreach(this@METodaysPaperActivity,
                    null,
                    BreachManager.BreachType.CONTENT,
                    analysisParams)) {
                // Guards against adding the breach view twice on later resumes; adding a view that
                // already has a parent throws IllegalStateException.
                if ((findViewById<View>(R.id.content) as FrameLayout).indexOfChild(breachFrameVH.itemView) == -1) {
                    (findViewById<View>(R.id.content) as FrameLayout).addView(breachFrameVH.itemView)
                }

                breachFrameVH.bind(breachFrame)
                // Returns early so neither the reader fragment nor the page view analytics happen
                // while content is blocked.
                return@launch
            }

            // Skips the replace transaction on later resumes once the fragment is attached.
            if (!newsStandFragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content, newsStandFragment).commit()
            }

            val context: Context = applicationContext
            // Comparing with true means a null result counts as disabled.
            if (AppUtils.isNielsenEnabledInConfig(context) == true) {
                NielsenManager.getInstance(this@METodaysPaperActivity).loadMetadataJson("todayspaper")
            }

            //Analytics
            TealiumManager.trackPageView("today's paper/index", "index")
        }
    }

    override fun shouldDisplayTabs() = false
    /**
     * Receives the SollaRio reader events and tracks them in Tealium:
     * digitaledition/publication/downloadDate/sectionName
     * digitaledition/publication/downloadDate/sectionName with the article name
     * digitaledition/publication for edition downloads
     */
    private val psMsgReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra leaves action null, and the event is ignored.
                val action: Action? = intent?.getParcelableExtra("action")
                if (action != null) {
                    when (action.name) {
                        // Example: a name of "Herald Sun - X" splits into "Herald Sun" and "X",
                        // correctPublication turns it into "heraldsun", and section "Sport" gives
                        // the path "digitaledition/heraldsun/X/Sport".
                        Action.ActionName.EDITION_OPENED, Action.ActionName.EDITION_LOADED  -> {
                            parsePublication(action)
                            // Returns when no publication name has been seen yet, in this event or
                            // an earlier one.
                            if (!::publication.isInitialized) return
                            val edition: String? = action.params[Action.ActionParam.SECTION_NAME] as String?
                            val article: String? = action.params[Action.ActionParam.TITLE] as String?
                            var downloadDate = ""
                            // Split before correction, which drops the separator. A name without "
                            // - " leaves the date empty, so the path gets two slashes in a row.
                            val pub = publication.split(" - ")
                            if (pub.size > 1) {
                                downloadDate = pub[1]
                            }

                            //edition/page/article change the format slightly
                            correctPublication()

                            // Without a title the event is a section view and is tracked as a page
                            // view. With a title it is an article view, tracked as an event
                            // carrying the article name.
                            if (article == null) {
                                TealiumManager.trackPageView(
                                    "digitaledition/${publication}/${downloadDate}/${edition}",
                                    "digitaleditions"
                                )
                            } else {
                                TealiumManager.trackEvent(
                                    "digitaledition/${publication}/${downloadDate}/${edition}",
                                    "article.view",
                                    "digitaleditions+story",
                                    mapOf(
                                        "article.name" to article,
                                        "article.view" to "article.view"
                                    )
                                )
                            }
                        }

                        Action.ActionName.PAGE_CHANGED -> {
                            parsePublication(action)
                            if (!::publication.isInitialized) return
                            val edition: String? = action.params[Action.ActionParam.SECTION_NAME] as String?
                            val article: String? = action.params[Action.ActionParam.TITLE] as String?
                            var downloadDate = ""
                            val pub = publication.split(" - ")
                            if (pub.size > 1) {
                                downloadDate = pub[1]
                            }

                            //edition/page/article change the format slightly
                            correctPublication()

                            // Unlike the edition events, a page change is always a page view; the
                            // article name goes in as extra data only when a title is present.
                            TealiumManager.trackPageView(
                                "digitaledition/${publication}/${downloadDate}/${edition}",
                                "digitaleditions",
                                if (article == null) null
                                else mapOf(
                                    "article.name" to article
                                )
                            )
                        }

                        Action.ActionName.SECTION_SELECTED -> {
                            // This event does not parse a publication, so it relies on the raw one
                            // stored by an earlier edition or page event and is ignored before then.
                            if (!::rawPublication.isInitialized) return
                            // Rebuilt from the raw name because an earlier event left publication
                            // already shortened, and its date part would then be lost.
                            publication = rawPublication
                            val edition: String? = action.params[Action.ActionParam.SECTION_NAME] as String?
                            var downloadDate = ""
                            val pub = publication.split(" - ")
                            if (pub.size > 1) {
                                downloadDate = pub[1]
                            }

                            //edition/page/article change the format slightly
                            correctPublication()

                            TealiumManager.trackPageView(
                                "digitaledition/${publication}/${downloadDate}/${edition}",
                                "digitaleditions"
                            )
                        }

                        Action.ActionName.DOWNLOAD_EDITION_STARTED -> {
                            var publicationPath: String? = null
                            // Before any edition or page event, the path comes from the app's
                            // short name. A short name that matches no case leaves publicationPath
                            // null, and the template then writes "null".
                            if (!::publication.isInitialized) {
                                when (getString(R.string.short_app_name)){
                                    "AA" -> {
                                        publicationPath = "adelaidenow"
                                    }
                                    "CM" -> {
                                        publicationPath = "couriermail"
                                    }
                                    "DT" -> {
                                        publicationPath = "dailytelegraph"
                                    }
                                    "HS" -> {
                                        publicationPath = "heraldsun"
                                    }
                                }
                            } else {
                                // Once set, publication holds whatever form the last event left it
                                // in, usually the shortened path.
                                publicationPath = publication
                            }

                            TealiumManager.trackEvent(
                                "digitaledition/${publicationPath}",
                                "download.dpe",
                                null,
                                mapOf(
                                    "download.dpe" to "download.dpe"
                                )
                            )
                        }
                        else -> {  }
                    }
                }
            }
        }
    }

    /**
     * Refreshes publication from rawPublication on every call, so a shortening done for the
     * previous event does not carry over.
     */
    private fun parsePublication(action: Action) {
        // A missing or blank name keeps the previous raw publication.
        (action.params[Action.ActionParam.PUBLICATION_NAME] as String?)
            ?.takeIf { it.isNotBlank() }?.let { rawPublication = it }
        // If no name has ever arrived, publication stays as it was, which may be uninitialized;
        // callers check this right after.
        if (::rawPublication.isInitialized) publication = rawPublication
    }

    /**
     * The first matching substring wins. A name that matches none is left as it is, spaces and
     * date suffix included, and goes into the path unchanged.
     */
    private fun correctPublication() {
        if (publication.contains("The Telegraph")) {
            publication = "dailytelegraph"
        } else if (publication.contains("The Advertiser")) {
            publication = "adelaidenow"
        } else if (publication.contains("The Courier Mail")) {
            publication = "couriermail"
        } else if (publication.contains("Herald Sun")) {
            publication = "heraldsun"
        }
    }

    companion object {
        const val TYPE: String = "METodaysPaperActivity"
    }
}
