/*
 * Builds FapiRecipeRepository from six collaborators that all share one recipeApi aimed at a local
 * recipe server. The server answers every search with the same canned page and adds each query
 * string it receives to queries. The first test checks the query sent and the page returned. The
 * second aims the API at a port nothing listens on, to see what a failed search gives.
 */
package com.sylavel.handset.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.recipe.BatchRecipesRepository
import app.recipe.GalleryRepository
import app.recipe.RecipeBatchRemoteSource
import app.recipe.RecipeCollectionGalleryDataSource
import app.recipe.RecipeSearchDataSource
import app.recipe.RecipesRepository
import app.recipe.recipeApi
import app.recipe.recipeServer
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.SearchRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.RecipeRepository
import trending.TrendingRecipeRepository

// The recipe search of the recipe screens goes through FapiRepo to the recipe service (a
// server on this machine): the offset is asked as a page, and the answer becomes a SearchPage
// whose total is the search's hit count; with no network the search gives an empty page.
@RunWith(RobolectricTestRunner::class)
class FapiRecipeRepositoryTest {
    /**
     * Thread-safe, because the server's handler thread adds to it while the test reads it.
     */
    private val queries = CopyOnWriteArrayList<String>()
    /**
     * The canned answer is page 3 with 41 hits and a single recipe, r1.
     */
    private val server = recipeServer(queries, """{"page":3,"totalHits":41,"recipes":[{"recipeId":"r1","title":"Pasta bake"}]}""")

    @After
    fun stopServer() = server.stop(0)

    /**
     * The port is a parameter so the second test can aim the API at a closed port.
     */
    private fun repository(port: Int = server.address.port): FapiRecipeRepository {
        val api = recipeApi(port)
        return FapiRecipeRepository(
            GalleryRepository(RecipeCollectionGalleryDataSource(api)),
            RecipeRepository(api),
            BatchRecipesRepository(RecipeBatchRemoteSource(api)),
            TrendingRecipeRepository(api),
            ApplicationProvider.getApplicationContext<Application>(),
            RecipesRepository(RecipeSearchDataSource(api))
        )
    }

    @Test
    fun searchAsksForThePageOfItsOffsetAndKeepsTheHitCount() = runBlocking {
        // An offset of 40 with a page size of 20 skips two pages, so the third page is asked for.
        val pages = repository().getRecipeSearch(SearchRequest("pasta", "", 20, 40, "", "rating")).toList()

        assertEquals("q=pasta&page=3&pageSize=20&sort=rating", queries.first())
        val page = pages.single()
        assertEquals(3, page.pageNumber)
        assertEquals(41, page.total)
        assertEquals(listOf("r1"), page.recipes.map { it.recipeId })
    }

    @Test
    fun aSearchWithNoNetworkGivesAnEmptyPage() = runBlocking {
        // Binding a socket to port 0 and closing it leaves a port with no listener, so the
        // connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }

        val page = repository(closedPort).getRecipeSearch(SearchRequest("pasta", "", 20, 0, "", "")).toList().single()

        assertEquals(emptyList<Any>(), page.recipes)
        // The total is null, not 0, when the search fails.
        assertEquals(null, page.total)
    }
}
