/*
 * Builds the ApolloClient for a host URL and interceptor through NetworkModule. Dagger's
 * checkNotNullFromProvides throws NullPointerException instead of returning a null client.
 */
package app.comment.api;

import okhttp3.Interceptor;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiClientProvider implements Factory {
    public static ApolloClient createClient(String hostUrl, Interceptor interceptor) {
        return (ApolloClient) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createApolloClient(hostUrl, interceptor));
    }
}
