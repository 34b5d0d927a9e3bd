/*
 * Supplies the comment repository, typed as CommentServiceFactory, built by NetworkModule from an
 * ApolloClient, a host config and a CommentApiService.
 */
package app.comment.api;

import com.sylavel.coraltalk.model.ApiHostConfig;
import com.sylavel.coraltalk.service.CommentApiService;

import app.comments3.CommentServiceFactory;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentRepositoryProvider implements Factory {
    public static CommentServiceFactory createRepository(ApolloClient apolloClient, ApiHostConfig apiHostConfig, CommentApiService commentApiService) {
        // checkNotNullFromProvides throws NullPointerException on a null result, so the caller
        // never gets null back.
        return (CommentServiceFactory) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createCommentRepository(apolloClient, apiHostConfig, commentApiService));
    }
}
