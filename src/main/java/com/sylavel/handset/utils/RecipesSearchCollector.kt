/*
 * Converts recipe search results into SearchPage values for a downstream collector, substituting
 * an empty page on failure.
 */
package com.sylavel.handset.utils

import content.toRecipeItems
import app.logging2.Logger2 as Logger
import app.network3.ApiResult
import com.nlm.fapi.model.collections.RecipesApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import model.SearchPage

internal class RecipesSearchCollector constructor(private val collector: FlowCollector<SearchPage>) : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        when (value) {
            is ApiResult.Success -> {
                ((value.value as Response<*>).body() as RecipesApiResponse?)?.let {
                    // The page number comes from the response so callers can track paging; a null
                    // body emits nothing.
                    collector.emit(
                            SearchPage(
                                    pageNumber = it.page,
                                    recipes = it.toRecipeItems()
                            )
                    )
                }
            }
            is ApiResult.GenericError -> {
                value.error?.let {
                    Logger.forest.error(it)
                    // Error pages set only recipes, leaving pageNumber at its default; a
                    // GenericError with a null error emits nothing at all.
                    collector.emit(SearchPage(recipes = emptyList()))
                }
            }
            is ApiResult.NetworkError -> {
                Logger.forest.error("Network error occurred")
                collector.emit(SearchPage(recipes = emptyList()))
            }
        }
    }

}
