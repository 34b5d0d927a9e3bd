/*
 * Maps trending id results to a RecipeGalleryResponse; any non-success result emits a default
 * RecipeGalleryResponse instead.
 */
package com.sylavel.handset.utils

import content.toTrendingIds
import app.network3.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import model.RecipeGalleryResponse

internal class TrendingIdsCollector(private val collector: FlowCollector<RecipeGalleryResponse>): FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        if (value is ApiResult.Success) {
            ((value.value as Response<*>).body() as List<*>?)?.let {
                collector.emit(it.toTrendingIds())
            }
        } else {
            collector.emit(RecipeGalleryResponse())
        }
    }
}
