/*
 * Supplies the rows of a home screen list widget. The service injects itself on creation and
 * builds one factory per onGetViewFactory call, keyed by the intent's EXTRA_COLLECTION_ID. The
 * factory injects itself in onCreate. Each onDataSetChanged fetches that collection from the
 * repository at the config's default domain and keeps its article titles in headlines. getCount
 * and getViewAt then read that list, one simple_list_item_1 row per title.
 */
package com.sylavel.newskit.ui.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.config.ConfigProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The list service of the latest-news home screen widget: each row is the headline of one article
 * teaser of the collection named by the widget's intent.
 */
open class LatestNewsRemoteViewService : RemoteViewsService() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate() {
        super.onCreate()
        (applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
    }

    /**
     * An intent without the extra gives a null id, and that factory then loads no rows at all.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        LatestNewsRemoteViewFactory(applicationContext, intent.getStringExtra(EXTRA_COLLECTION_ID))

    open class LatestNewsRemoteViewFactory(
        protected val context: Context,
        protected val collectionId: String?
    ) : RemoteViewsFactory {

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var appConfig: NKAppConfig

        @Inject
        lateinit var сollectionRepository: CollectionRepository

        @Inject
        lateinit var configProvider: ConfigProvider

        // Replaced whole on each successful load, emptied by onDestroy, and read by position for
        // each row.
        protected var headlines: List<String> = emptyList()

        override fun onCreate() {
            (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        }

        /**
         * Runs on the widget's binder thread, so the collection is fetched there; a failed fetch
         * keeps the rows shown so far.
         */
        override fun onDataSetChanged() {
            val id = collectionId ?: return
            try {
                val collection = runBlocking { сollectionRepository.obtain(id, domain = configProvider.defaultRepositoryDomain) }
                // Only ArticleFrameParams with title text count. For example, frames [article 'A',
                // another frame type, article without title] give ['A']. A null collection or
                // container gives an empty list.
                headlines = collection?.container?.frames.orEmpty()
                    .filterIsInstance<ArticleFrameParams>()
                    .mapNotNull { it.title?.text }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load the latest news of $id")
            }
        }

        override fun onDestroy() {
            headlines = emptyList()
        }

        override fun getCount(): Int = headlines.size

        override fun getViewAt(position: Int): RemoteViews =
            RemoteViews(context.packageName, android.R.layout.simple_list_item_1).apply {
                setTextViewText(android.R.id.text1, headlines[position])
            }

        // Returning null lets the widget host show its default loading view.
        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // Ids are just row positions, and hasStableIds reports false.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false
    }

    companion object {
        const val EXTRA_COLLECTION_ID = "LatestNewsRemoteViewService.collectionId"
    }
}
