/*
 * Gives ScreenKit's TheaterAdapter one CollectionScreenView per screen id of a collection theater.
 * Unlike the article adapter, it passes an application handler on to the base;
 * CollectionTheaterActivity passes itself as that handler.
 */
package com.sylavel.newskit.ui.collection.theater

import android.content.Context
import android.os.Bundle
import android.view.View
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.CollectionScreenView
import io.reactivex.functions.Consumer

/**
 * Pages a collection theater: each screen id becomes a [CollectionScreenView] that loads that
 * collection screen.
 */
open class CollectionTheaterAdapter(
    context: Context,
    theaterId: String,
    screenIds: List<String>,
    app: App<*>,
    startWithNetwork: Boolean,
    sourceInitiation: ContainerInfo.SourceInitiation,
    screenLoadListener: ScreenLoadListener<CollectionScreen<*>>,
    applicationHandler: ApplicationHandler
) : TheaterAdapter<CollectionScreen<*>>(context, theaterId, screenIds, app, startWithNetwork, sourceInitiation,
    screenLoadListener, applicationHandler) {

    /**
     * position and sourceInitiation go unused; startWithNetwork and applicationHandler are taken
     * as the base passes them for this page.
     */
    override fun getPageView(
        context: Context,
        theaterId: String,
        id: String,
        position: Int,
        app: App<*>,
        sourceInitiation: ContainerInfo.SourceInitiation,
        startWithNetwork: Boolean,
        loadCallback: Consumer<CollectionScreen<*>>?,
        errorCallback: Consumer<Throwable>?,
        applicationHandler: ApplicationHandler?,
        screenState: Bundle?
    ): View {
        // Null callbacks become empty Consumers so the view always has something to call; the
        // argument after them is always null here.
        return CollectionScreenView(context, id, theaterId, app, applicationHandler, startWithNetwork,
            loadCallback ?: Consumer {}, errorCallback ?: Consumer {}, null, screenState)
    }
}
