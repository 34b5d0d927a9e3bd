/*
 * Manages saved articles as a list of ids in AppPreferences and wires an ImageView as the save
 * toggle. bindSaveButton sets the view's selected state from storage and attaches toggleSaved. A
 * tap sends analytics first, then updates storage, then flips the view. The view's selected state
 * stands for "currently saved", so it must match storage for a tap to take the right branch.
 */
package com.sylavel.handset.utils

import app.analytics5.AnalyticsHelper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import kotlinx.coroutines.flow.Flow
import tracking.ArticleFeed

abstract class SavedArticleHelper {

    companion object {
        /** Wires the save toggle for a given story on the UI. */
        fun bindSaveButton(
            trackingContextV2: ArticleFeed,
            story: NewsStory?,
            view: ImageView?,
            slug: String = AnalyticsHelper.AnalyticsEvent.SAVED_ARTICLES_SECTION_NAME.value
        ) {
            // With a null view or story, nothing is bound, and the button keeps its current
            // visibility.
            view ?: return
            story ?: return

            view.isSelected = isStorySaved(story)

            view.setOnClickListener {
                toggleSaved(trackingContextV2, story, view, slug)
            }

            view.visibility = View.VISIBLE
        }

        /** Handles the toggle behaviour and updates storage + UI. */
        private fun toggleSaved(
            screenFeed: ArticleFeed,
            story: NewsStory?,
            view: ImageView,
            section: String
        ) {
            story ?: return
            val articleId = story.id

            // Selected means the story is saved now, so this branch un-saves it. The
            // trackSaveAction flag is false here and true in the else branch.
            if (view.isSelected) {
                val sourceName = view.context.getString(R.string.analytics_page_name_prefix)
                com.sylavel.handset.utils.AnalyticsHelper.trackSaveAction(screenFeed, sourceName, story, section, false)

                trackSavedEvent(story, AnalyticsHelper.AnalyticsEvent.SAVED_ARTICLE_DELETED, section)
                removeArticle(articleId)
            } else {
                val sourceName = view.context.getString(R.string.analytics_page_name_prefix)
                com.sylavel.handset.utils.AnalyticsHelper.trackSaveAction(screenFeed, sourceName, story, section, true)

                trackSavedEvent(story, AnalyticsHelper.AnalyticsEvent.SAVED_ARTICLE_ADDED, section)
                addArticle(articleId)
            }

            // The view is flipped after storage changes, so the next tap takes the opposite
            // branch.
            view.isSelected = !view.isSelected
        }

        /** Add an article to saved list. */
        fun addArticle(articleId: String) {
            // The list returned here is changed in place and then written back.
            val list = AppPreferences.getSavedArticleIds(BaseApplication.getAppContext())
            if (!list.contains(articleId)) {
                // The newest save goes first: saving "b" into ["a"] gives ["b", "a"]. An id that
                // is already present is left where it is.
                list.add(0, articleId)
                AppPreferences.setSavedArticleIds(BaseApplication.getAppContext(), list)
            }
        }

        /** Remove an article from saved list and related read ids. */
        fun removeArticle(articleId: String) {
            val list = AppPreferences.getSavedArticleIds(BaseApplication.getAppContext())
            // Only ids that are currently saved are removed. Removing one also clears its read
            // mark, so an article saved again shows as unread.
            if (list.contains(articleId)) {
                list.remove(articleId)
                AppPreferences.setSavedArticleIds(BaseApplication.getAppContext(), list)
                // Also remove from read ids
                AppPreferences.removeReadArticleIds(BaseApplication.getAppContext(), listOf(articleId))
            }
        }

        /** Convenience wrapper for NewsStory. */
        fun isStorySaved(story: NewsStory?): Boolean {
            // A null story gives false without reading storage.
            return story?.let { isArticleSaved(it.id!!) } ?: false
        }

        /** Synchronous check. */
        fun isArticleSaved(articleId: String): Boolean {
            return AppPreferences.getSavedArticleIds(BaseApplication.getAppContext()).contains(articleId)
        }

        /** Saves the given story (wrapper that stores story.id). */
        fun saveStory(story: NewsStory?) {
            // A null story is ignored.
            story?.let { addArticle(it.id) }
        }

        /** Observe saved ids. */
        fun observeSavedIds(): LiveData<List<String>> =
            AppPreferences.getSavedArticleIdsLiveData(BaseApplication.getAppContext())

        /** Read article ids. */
        fun readArticleIds(): List<String> = AppPreferences.getReadArticleIds(BaseApplication.getAppContext())

        /** Saved article ids. */
        fun savedArticleIds(): List<String> = AppPreferences.getSavedArticleIds(BaseApplication.getAppContext())

        /**
         * Sends the event to AnalyticsTracker with brand and site names from resources, a section
         * built from the slug, and article data built from the story.
         */
        fun trackSavedEvent(
            story: NewsStory, eventKey: AnalyticsHelper.AnalyticsEvent,
            section: String
        ) {
            val appContext = BaseApplication.getAppContext()
            AnalyticsTracker.getInstance().trackEvent(
                appContext,
                appContext.getString(R.string.analytics_brand_name),
                appContext.getString(R.string.analytics_site_name),
                eventKey.value,
                AnalyticsHelper.sectionFromSlug(section),
                AnalyticsHelper.articleFromStory(story),
                null
            )
        }

        /**
         * Creates a new AppPreferenceManager on each call.
         */
        fun preferenceStore(): Flow<*> =
            AppPreferenceManager(BaseApplication.getAppContext()).observePreferences()
    }
}
