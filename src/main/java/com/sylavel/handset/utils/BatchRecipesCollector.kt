/*
 * Turns network results of a batch recipe fetch into BatchRecipes lists for a downstream flow
 * collector, logging failures.
 */
package com.sylavel.handset.utils

import content.toBatchRecipes
import app.logging2.Logger2 as Logger
import app.network3.ApiResult
import com.nlm.fapi.model.collections.BatchRecipesApiResponse
import kotlinx.coroutines.flow.FlowCollector
import model.BatchRecipes
import retrofit2.Response

internal class BatchRecipesCollector(private val collector: FlowCollector<List<BatchRecipes>>): FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        when (value) {
            is ApiResult.Success -> {
                ((value.value as Response<*>).body() as BatchRecipesApiResponse?)?.let {
                    // Reached only for a non-null body; a null body emits nothing.
                    collector.emit(it.toBatchRecipes())
                }
            }
            is ApiResult.GenericError -> {
                // A null error emits and logs nothing; otherwise the error is logged and an empty
                // list emitted, as for network errors.
                value.error?.let {
                    Logger.forest.error(it)
                    collector.emit(emptyList())
                }
            }
            is ApiResult.NetworkError -> {
                Logger.forest.error("Network error occurred")
                collector.emit(emptyList())
            }
        }
    }
}
