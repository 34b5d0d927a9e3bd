/*
 * Serves recipe, gallery, batch, trending and search data to FapiRepo callers by wrapping each
 * upstream repository call in a cold flow. Nothing is fetched until the returned flow is
 * collected. Collection then runs the upstream call and hands its ApiResult values to a collector
 * adapter, which maps them to domain models and emits them into the same flow. Site map and search
 * terms come from application-level helpers rather than a repository.
 */
package com.sylavel.handset.utils

import android.app.Application
import app.content2.getStoredSiteMap
import content.toGalleryRequest
import content.toRecipesRequest
import content.toSubSectionItems
import app.recipe.BatchRecipesRepository
import app.recipe.GalleryRepository
import app.recipe.RecipesRepository
import com.sylavel.torvitec.interfaces.FapiRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.BatchRecipes
import model.Gallery
import model.Recipe
import model.RecipeGalleryResponse
import model.RecipeRequest
import model.SearchPage
import model.SearchRequest
import model.SubSectionItem
import app.recipe.request.BatchRecipesRequest
import app.recipe.request.RecipeDetailRequest
import com.sylavel.handset.utils.AppPreferences
import recipe.RecipeRepository
import trending.TrendingRecipeRepository

class FapiRecipeRepository(
        private val recipeCollectionGalleryRepository: GalleryRepository,
        private val recipeRepository: RecipeRepository,
        private val batchRecipesRepository: BatchRecipesRepository,
        private val trendingRecipeRepository: TrendingRecipeRepository,
        private val application: Application,
        private val recipesRepository: RecipesRepository,
) : FapiRepo {
    override suspend fun fetchRecipeDetailById(id: String): Flow<Recipe> {
        // The adapter receives this flow's own collector and emits from inside collect, in the
        // same coroutine, which keeps the flow's context rules intact.
        return flow {
            recipeRepository.fetchRecipeDetail(id, RecipeDetailRequest())
                    .collect(RecipeDetailCollector(this))
        }
    }

    override suspend fun fetchRecipeCollectionGallery(request: RecipeRequest): Flow<List<Gallery>> {
        return flow {
            recipeCollectionGalleryRepository.fetchGalleries(request.toGalleryRequest(), false)
                    .collect(GalleryCollector(this))
        }
    }

    override suspend fun fetchRecipeByIds(ids: String): Flow<List<BatchRecipes>> {
        return flow {
            batchRecipesRepository.fetchBatchRecipes(BatchRecipesRequest(ids), false)
                    .collect(BatchRecipesCollector(this))
        }
    }

    // Emits the sub-sections of the trending recipes section of the stored site map.
    override suspend fun fetchSiteMap(): Flow<List<SubSectionItem>> {
        return flow {
            // The first section whose slug matches either spelling is used. If the site map, its
            // sections, a matching section, its sub-sections or the mapped items are null, the
            // flow completes without emitting.
            getStoredSiteMap(application)?.sections?.find { it.slug == "recipe/trending" || it.slug == "recipes/trending" }?.subSections?.let {
                it.toSubSectionItems()?.let {
                    emit(
                            it
                    )
                }
            }
        }
    }

    override suspend fun getTrendingRecipesIds(tag: String): Flow<RecipeGalleryResponse> {
        return flow {
            trendingRecipeRepository.fetchTrendingIds(tag)
                    .collect(TrendingIdsCollector(this))
        }
    }

    override suspend fun getRecipeSearch(request: SearchRequest): Flow<SearchPage> {
        return flow {
            recipesRepository.fetchRecipes(request.toRecipesRequest(), false)
                    .collect(RecipesSearchCollector(this))
        }
    }

    override suspend fun getDeliciousSearchTerms(): Flow<List<String>> {
        return flow {
            // Emits one value per collection, read when the flow is collected rather than when
            // this method is called.
            AppPreferences.getDeliciousSearchTerms(application).let { emit(it) }
        }
    }

}
