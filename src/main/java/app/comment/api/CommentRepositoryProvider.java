package app.comment.api;

import com.sylavel.coraltalk.model.ApiHostConfig;
import com.sylavel.coraltalk.service.CommentApiService;

import app.comments3.CommentServiceFactory;
import graphql.GraphQlClient;
import provision.Factory;
import provision.ProviderUtil;

public abstract class CommentRepositoryProvider implements Factory {
    /**
     * The client, host config and API service go to NetworkModule as given; the result passes
     * checkProvided before the cast.
     */
    public static CommentServiceFactory createRepository(GraphQlClient apolloClient, ApiHostConfig apiHostConfig, CommentApiService commentApiService) {
        return (CommentServiceFactory) ProviderUtil.checkProvided(NetworkModule.INSTANCE.createCommentRepository(apolloClient, apiHostConfig, commentApiService));
    }
}
