/*
 * Provides a theater view model whose home theater id comes from the app's metadata. Its tab
 * titles are taken from the top navigation entries of collection theaters.
 */
package com.sylavel.newskit.ui.fragment

import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.sylavel.newskit.data.screens.newskit.app.AppMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata

open class NewskitSimpleTheaterViewModel constructor(
    injected: TheaterViewModel.Injected,
    params: TheaterFragmentParams.Simple
): SimpleTheaterViewModel(injected, params){

    override fun getHomeTheaterId(app: App<*>?): String? =
        (app?.metadata as AppMetadata).homeTheater

    override fun getTabsTitles(app: App<*>, theater: Theater<*, *>): List<String> {
        val tabTitles = ArrayList<String>()
        if (theater.metadata is CollectionTheaterMetadata) {
            // Flattens the items of every navigation group in order. For example, groups holding
            // [x, y] and [z] give titles x, y, z. Missing navigation, groups or items yield no
            // titles, and non-collection theaters get no tabs.
            tabTitles.addAll(app.getNavigation(Navigation.NavigationType.TOP, theater.id)?.groups?.flatMap { it.items ?: emptyList() }?.map { it.name.text } ?: emptyList())

        }
        return tabTitles

    }

}
