package app.comments3

import com.sylavel.coraltalk.model.ApiHostConfig
import com.sylavel.coraltalk.service.CommentApiService
import com.apollographql.apollo.ApolloClient

/**
 * Factory for creating comment services based on a specified client type.
 *
 * @property apolloClient The Apollo client for GraphQL operations.
 * @property apiHostConfig Configuration for the API host.
 * @property commentApiService Service for comment-related API operations.
 */
class CommentServiceFactory(private val apolloClient: ApolloClient, private val apiHostConfig: ApiHostConfig, private val commentApiService: CommentApiService) {

    /**
     * Enum to specify the type of client to use for comment services.
     */
    enum class ClientType {
        APOLLO, RETROFIT
    }

    /**
     * Creates a comment service based on the specified client type.
     *
     * @param type The type of client to use (Apollo or Retrofit).
     * @return An instance of CommentLoader for comment-related operations.
     */
    fun create(type: ClientType): CommentLoader {
        // This when is exhaustive over ClientType, so a new enum value will not compile until it
        // gets a branch here. CommentsRepository (Apollo) and CommentRepository (Retrofit) differ
        // by one letter.
        return when (type) {
            ClientType.APOLLO -> {
                CommentsRepository(apolloClient)
            }

            ClientType.RETROFIT -> {
                CommentRepository(apiHostConfig, commentApiService)
            }
        }
    }
}
