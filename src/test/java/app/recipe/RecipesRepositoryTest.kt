package app.recipe

import app.network3.ApiResult
import app.recipe.request.RecipesRequest
import com.nlm.fapi.model.collections.RecipesApiResponse
import com.nlm.fapi.service.ApiService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// J38: a recipe search goes to the recipe service (a server on this machine) with its filters,
// and the repository keeps the answer to serve it again without a second request.
class RecipesRepositoryTest {
    private lateinit var server: HttpServer
    private val queries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/recipes/search") { exchange ->
            queries.add(exchange.requestURI.query)
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun searchIsSentWithItsFiltersAndItsAnswerIsKept() = runBlocking {
        val api = Retrofit.Builder()
            .baseUrl("http://localhost:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        val repository = RecipesRepository(RecipeSearchDataSource(api))
        val request = RecipesRequest(query = "pasta", page = 2, vegan = true)

        val result = repository.fetchRecipes(request, false).first()

        assertTrue(result is ApiResult.Success)
        assertTrue(((result as ApiResult.Success).value as Response<*>).body() is RecipesApiResponse)
        assertEquals("q=pasta&page=2&vegan=true", queries.first())
        val requestsSent = queries.size
        assertTrue(repository.hasCachedResponse())

        val cached = repository.fetchRecipes(request, true).first() as ApiResult.Success
        assertTrue((cached.value as Response<*>).body() is RecipesApiResponse)
        assertEquals(requestsSent, queries.size)
    }
}
