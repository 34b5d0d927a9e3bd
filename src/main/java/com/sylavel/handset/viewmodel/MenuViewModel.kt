/*
 * Exposes three menu section lists and a subscription flag as StateFlows, and reports menu taps to
 * analytics. Sections load only when an EventBus AuthEvent or a subscription result arrives, so
 * all lists stay empty until then. The registrations made in init are undone in onCleared so the
 * bus and receipt service drop the cleared instance.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.config.ConfigManager as ConfigProvider
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.SectionTracker
import com.sylavel.handset.utils.SubscriptionUtils
import com.sylavel.heraldsun.R
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import sections.SectionUtils
import core.AppInfo
import core.DateHelper
import core.ExpiryUtils
import core.PreferenceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import events.AuthEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import analytics.AnalyticsNames
import auth.AuthHelper
import menu.MenuItem
import sitemap.SiteMapLoader
import java.util.Locale

/**
 * ViewModel for the navigation menu
 *
 */
class MenuViewModel(
    val application: Application,
    private val appInfo: AppInfo,
    preferenceManager: PreferenceManager,
    private val tasteAnalytics: TorviTecAnalytics,
    private val helper: AuthHelper
) : ViewModel(), SubscriptionStatusListener {

    companion object

    /**
     * Read once at construction and reused by loadSections and openSection. The cast throws if the
     * cached config is null or of another type.
     */
    private var appConfig = ConfigProvider.getInstance(application).getCachedConfig(AppConfig::class.java) as AppConfig

    private val _mainSections =
        MutableStateFlow<List<Section>>(emptyList())
    val mainSections: StateFlow<List<Section>> = _mainSections

    private val _exploreSections =
        MutableStateFlow<List<Section>>(emptyList())
    val exploreSections: StateFlow<List<Section>> = _exploreSections

    private val _footerSections =
        MutableStateFlow<List<Section>>(emptyList())
    val footerSections: StateFlow<List<Section>> = _footerSections

    /**
     * Starts false and is set only in init, so later subscription results do not change it.
     */
    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    var menuItem: MenuItem? = null
    var selectedPosition: Int? = null

    init {
        EventBus.getDefault().register(this)
        (application as? BaseApplication)?.receiptService?.addSubscriptionListener(this)

        // An expiry of zero or less skips the check and leaves the flag false. A positive
        // millisecond value is converted and tested with ExpiryUtils.isActive.
        val time = preferenceManager.expiryTime()
        if (time > 0) {
            _isSubscribed.value = ExpiryUtils.isActive(DateHelper.fromMillis(time))
        }
    }

    private fun List<Section>.filterSubscriberOnly(): List<Section> {
        // Drops a section only when it is subscriber-only and SubscriptionUtils reports no
        // subscription. This checks the current status, not _isSubscribed.
        return this.filterNot { it.showOnlyForSubscribers && !SubscriptionUtils.isSubscribed(application) }
    }

    fun List<Section>.filterLoggedInOnly(): List<Section> {
        // Drops logged-in-only sections while the session is unauthenticated.
        return this.filterNot {
            it.showLoggedInOnly && !helper.session().isAuthenticated()
        }
    }

    private fun trackNavigation(it: Section, isNotListed: Boolean) {
        AnalyticsTracker.instance().trackOpenedNavigationItem(
            application,
            application.getString(R.string.analytics_brand_name),
            application.getString(R.string.analytics_site_name),
            AnalyticsNames.Label.OPENED_NAVIGATION_ITEM.value,
            AnalyticsNames.sectionLabel(it),
            null,
            HashMap<String, String>().apply {
                // The name is lowercased with the device default locale, so the same title can
                // give different names on different locales.
                this[AnalyticsNames.Label.NAME.value] = it.title.lowercase(Locale.getDefault())
            }
        )

        // Only sections missing from every known menu list also log a page view.
        if (isNotListed) {
            AnalyticsTracker.instance().trackPageView(
                application,
                application.getString(R.string.analytics_brand_name), // brand
                application.getString(R.string.analytics_site_name), // site
                application.getString(R.string.analytics_page_name_prefix), // page
                AnalyticsNames.sectionLabel(it),
                null
            )
        }
    }

    private fun loadSections() {
        // Runs on the main dispatcher. A null site map or null config list leaves that flow
        // unchanged, and the site-map list is passed through SectionUtils.prepare before it is
        // published.
        viewModelScope.launch {
            // Site map sections
            SiteMapLoader.load(application)?.sections?.let {
                SectionUtils.prepare(it)
                _footerSections.value = it
            }

            // Explore Section
            appConfig.newsSdk.exploreMenuSections?.let {
                // The config explore list gets both filters, while the footer list below gets only
                // the subscriber filter.
                _mainSections.value = it.filterSubscriberOnly().filterLoggedInOnly()
            }

            //Footer Section
            appConfig.newsSdk.footerMenuSections?.let {
                _exploreSections.value = it.filterSubscriberOnly()
            }
        }
    }

    @Subscribe
    fun onAuthEvent(event: AuthEvent) {
        // Each AuthEvent reloads, so logging in or out reapplies the logged-in-only filter.
        loadSections()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        (application as? BaseApplication)?.receiptService?.removeSubscriptionListener(this)
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        // Every result reloads, whatever its status, so subscriber-only sections follow the new
        // state.
        loadSections()
    }

    fun openSection(it: Section) {
        // Combines both config menus with a fresh site-map load, and an absent site map adds
        // nothing.
        val mainSections = mutableListOf<Section>().also { list ->
            list.addAll(appConfig.newsSdk.exploreMenuSections)
            list.addAll(appConfig.newsSdk.footerMenuSections)

            val sections = SiteMapLoader.load(application)?.sections ?: emptyList()
            list.addAll(sections)
        }

        // Matching is by slug only. For example, if slug "sport" appears in any list, isNotListed
        // is false and no page view is sent.
        val section = mainSections.firstOrNull { section -> section.slug == it.slug }

        trackNavigation(it, section == null)

        // Runs for every tap, whether or not the section was listed.
        SectionTracker.get(application).track(
            it.slug, application.getString(R.string.app_name),
            it.title
        )
    }
}
