package app.comment.api;

import okhttp3.Interceptor;

import graphql.GraphQlClient;
import provision.Factory;
import provision.ProviderUtil;

public abstract class ApiClientProvider implements Factory {
    /**
     * The GraphQL client for hostUrl comes from NetworkModule, with the given interceptor
     * attached.
     */
    public static GraphQlClient createClient(String hostUrl, Interceptor interceptor) {
        return (GraphQlClient) ProviderUtil.checkProvided(NetworkModule.INSTANCE.createApolloClient(hostUrl, interceptor));
    }
}
