/*
 * Checks that RecipesRepository sends a search with its filters to a local recipe server and keeps
 * the answer. The server records each query string and always answers "{}". The boolean passed to
 * fetchRecipes decides whether a kept answer may be used. With true, an equal request is served
 * from the cache with no new request, while a different request is still sent.
 */
package app.recipe

import app.network3.ApiResult
import app.recipe.request.RecipesRequest
import com.nlm.fapi.model.collections.RecipesApiResponse
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

// A recipe search goes to the recipe service (a server on this machine) with its filters,
// and the repository keeps the answer to serve it again without a second request.
class RecipesRepositoryTest {
    /**
     * The server adds queries on its handler thread while the test reads them, so a concurrent
     * list is used.
     */
    private val queries = CopyOnWriteArrayList<String>()
    private val server = recipeServer(queries, "{}")

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun searchIsSentWithItsFiltersAndItsAnswerIsKept() = runBlocking {
        val repository = RecipesRepository(RecipeSearchDataSource(recipeApi(server.address.port)))
        // Only the filters set here are expected in the query string.
        val request = RecipesRequest(query = "pasta", page = 2, vegan = true)

        // With false, the request goes to the server.
        val result = repository.fetchRecipes(request, false).first()

        assertTrue(result is ApiResult.Success)
        assertTrue(((result as ApiResult.Success).value as Response<*>).body() is RecipesApiResponse)
        // The query keeps the order q, page, vegan: "q=pasta&page=2&vegan=true".
        assertEquals("q=pasta&page=2&vegan=true", queries.first())
        // The count after the first search, so the cached call can be shown to add none.
        val requestsSent = queries.size
        assertTrue(repository.hasCachedResponse(request))

        // With true and an equal request, the kept answer is returned.
        val cached = repository.fetchRecipes(request, true).first() as ApiResult.Success
        assertTrue((cached.value as Response<*>).body() is RecipesApiResponse)
        // The count is unchanged, so the server was not called a second time.
        assertEquals(requestsSent, queries.size)
    }

    @Test
    fun anotherSearchIsSentEvenWhenAnEarlierOneIsKept() = runBlocking {
        val repository = RecipesRepository(RecipeSearchDataSource(recipeApi(server.address.port)))
        repository.fetchRecipes(RecipesRequest(query = "pasta"), false).first()

        // True is passed, but no answer is kept for "soup", so a request is still sent.
        repository.fetchRecipes(RecipesRequest(query = "soup"), true).first()

        // Only the query is set on this request, so the query string is just "q=soup".
        assertEquals("q=soup", queries.last())
    }
}
