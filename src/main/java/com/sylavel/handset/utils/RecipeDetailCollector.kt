/*
 * Maps a recipe detail ApiResult to a Recipe for the downstream collector; failures are only
 * logged.
 */
package com.sylavel.handset.utils

import content.toRecipe
import app.logging2.Logger2 as Logger
import app.network3.ApiResult
import com.nlm.fapi.model.recipe.models.RecipeResponse
import kotlinx.coroutines.flow.FlowCollector
import model.Recipe
import retrofit2.Response

internal class RecipeDetailCollector(private val collector: FlowCollector<Recipe>) : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        when (value) {
            is ApiResult.Success -> {
                ((value.value as Response<*>).body() as RecipeResponse?)?.let {
                    collector.emit(it.toRecipe())
                }
            }
            is ApiResult.GenericError -> {
                // Neither error branch emits, so on failure the downstream flow completes with no
                // Recipe and collectors must handle that empty completion; a null error is not
                // even logged.
                value.error?.let {
                    Logger.forest.error(it)
                }
            }
            is ApiResult.NetworkError -> {
                Logger.forest.error("Network error occurred")
            }
        }
    }

}
