/*
 * Supplies the page views of an article theater to ScreenKit's TheaterAdapter, which is given no
 * application handler (the null last argument). Each page the base asks for becomes an
 * ArticleScreenView built with the domain held here.
 */
package com.sylavel.newskit.ui.article.theater

import android.content.Context
import android.os.Bundle
import android.view.View
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import io.reactivex.functions.Consumer

/**
 * Pages an article theater: each screen id becomes an [ArticleScreenView] that loads that article
 * from [domain].
 */
open class ArticleTheaterAdapter(
    context: Context,
    theaterId: String,
    screenIds: List<String>,
    app: App<*>,
    startWithNetwork: Boolean,
    sourceInitiation: ContainerInfo.SourceInitiation,
    screenLoadListener: ScreenLoadListener<ArticleScreen<*>>,
    protected val domain: String?
) : TheaterAdapter<ArticleScreen<*>>(context, theaterId, screenIds, app, startWithNetwork, sourceInitiation,
    screenLoadListener, null) {

    /**
     * Of the arguments the base passes, the view built here does not use position,
     * sourceInitiation, startWithNetwork or applicationHandler.
     */
    override fun getPageView(
        context: Context,
        theaterId: String,
        id: String,
        position: Int,
        app: App<*>,
        sourceInitiation: ContainerInfo.SourceInitiation,
        startWithNetwork: Boolean,
        loadCallback: Consumer<ArticleScreen<*>>?,
        errorCallback: Consumer<Throwable>?,
        applicationHandler: ApplicationHandler?,
        screenState: Bundle?
    ): View {
        // A null load or error callback is swapped for an empty Consumer, so the view always gets
        // callbacks it can call.
        return ArticleScreenView(context, id, theaterId, app, loadCallback ?: Consumer {}, errorCallback ?: Consumer {},
            domain, screenState)
    }
}
