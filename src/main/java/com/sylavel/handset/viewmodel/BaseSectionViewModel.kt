/*
 * ViewModel for a section screen that keeps the current section, looks up carousel settings for it
 * in the app config and reports page views. The section's slug is kept in the SavedStateHandle.
 * The section itself is cached in currentSection the first time resolveCurrentSection runs, and
 * selectSection is what replaces it later. Each config lookup matches carousel entries whose
 * linkedRoutes contain the current slug. Responses are passed to observers through responseData.
 */
package com.sylavel.handset.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import analytics.EventType
import analytics.PageViewType

import cards.SubSectionCard

import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.FeaturedCarouselConfig
import com.sylavel.handset.utils.AnalyticsUtils
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.utils.MenuStorage
import com.sylavel.heraldsun.R

import events.AppEvents

import helpers.ConfigHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Response

import tracking.TrackingContextV2

class BaseSectionViewModel(
    val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val menuStorage: MenuStorage,
    private val trackingContextV2: TrackingContextV2,
    private val firebaseCustomLogger: FirebaseCustomLogger
) : ViewModel() {

    private val appConfig: AppConfig? = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig

    val stateFlow = AppEvents.flow().asLiveData()
    private val tag: String? = BaseSectionViewModel::class.java.simpleName
    private val mutableResponse = MutableLiveData<Response<*>>()
    val responseData: LiveData<Response<*>> = mutableResponse

    /**
     * Takes the first team carousel entry linked to the current slug, then the sport whose slug
     * equals that entry's teamRoute, and maps its subSections to cards with a null image turned
     * into "". If any step finds nothing, the result is an empty list.
     */
    fun getSubSectionCards(): List<SubSectionCard> {
        val config = ConfigHelper.getAppConfig(app)
        val section = config?.teamCarousalConfig?.find {
            it.linkedRoutes?.contains(resolveCurrentSection().slug) == true
        }
        section?.let {
            val matchingSection = ConfigHelper.getTeams(app)
                ?.sports
                ?.find { section ->
                    section.slug == it.teamRoute
                }
            return matchingSection?.subSections?.map {
                SubSectionCard(it.image ?: "", it.slug, it.title)
            } ?: emptyList<SubSectionCard>()
        }
        return emptyList<SubSectionCard>()
    }

    fun getFeaturedPosition():Int{
        val config = ConfigHelper.getAppConfig(app)
        val section = (config?.featuredCarousalConfig?:emptyList<FeaturedCarouselConfig>()).find {
            it.linkedRoutes?.contains(resolveCurrentSection().slug) == true
        }
        // Returns -1 when no featured entry links the slug, while getTeamPosition returns 0 in the
        // same case.
        return section?.position?:-1

    }



    lateinit var currentSection: Section

    fun resolveCurrentSection(): Section {
        val slug = savedStateHandle.d<String>(SECTION_SLUG) ?: ""
        // Once set, the cached section is returned as is, so a later change to the saved slug has
        // no effect unless selectSection is called.
        if (!::currentSection.isInitialized) {

            // Fall back to a home section when the menu has no entry for the slug
            currentSection = menuStorage.findSection(slug) ?: Section().apply {
                // An empty slug becomes "home", so a missing slug ends up on the home section.
                this.slug = slug.ifEmpty { HOME_SLUG }
                title = HOME_TITLE

                // The log call sits inside apply, so it runs each time this fallback is built.
                firebaseCustomLogger.log("$tag MenuStorage Crash", "slug = " + slug + ", menuStorage= " + menuStorage)
            }
        }
        return currentSection
    }

    fun getTeamPosition():Int{
        val config = ConfigHelper.getAppConfig(app)
        val section = config?.teamCarousalConfig?.find {
            it.linkedRoutes?.contains(resolveCurrentSection().slug) == true
        }
        return section?.position?:0

    }

    /**
     * Updates the saved slug, the cache and menu storage together so that all three name the same
     * section.
     */
    fun selectSection(selectedSection: Section) {
        savedStateHandle.h(SECTION_SLUG, selectedSection.slug)
        currentSection = selectedSection
        menuStorage.saveSection(currentSection)
    }


    fun postResponse(response: Response<*>) {
        mutableResponse.r(response)
    }

    fun trackPageView() {
        viewModelScope.launch {
            // The section is resolved after the 2000 ms wait, so a selectSection call made during
            // the wait is the one reported.
            delay(2000)
            AnalyticsUtils.trackPageView(
                trackingContextV2,
                app.getString(R.string.analytics_page_name_prefix),
                "index",
                resolveCurrentSection().slug.replace("-", " "),
                EventType.MOBILE_PAGE_VIEW.value,
                PageViewType.CUSTOM_PAGE_VIEW.value,
                null,
            )
        }
    }

    companion object {
        private const val SECTION_SLUG = "section_slug"
        private const val HOME_SLUG = "home"
        private const val HOME_TITLE = "Home"
    }
}
