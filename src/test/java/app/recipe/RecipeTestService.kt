package app.recipe

import com.nlm.fapi.service.ApiService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// What the recipe tests share: the recipe service on this machine and its API.

/** A recipe service on this machine (started): each search's query goes to [queries], and [answer] is its reply. */
internal fun recipeServer(queries: MutableList<String>, answer: String): HttpServer =
    HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/recipes/search") { exchange ->
            queries.add(exchange.requestURI.query)
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

/** The recipe service's API (Retrofit with Gson) at localhost:[port]. */
internal fun recipeApi(port: Int): ApiService = Retrofit.Builder()
    .baseUrl("http://localhost:$port/")
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ApiService::class.java)
