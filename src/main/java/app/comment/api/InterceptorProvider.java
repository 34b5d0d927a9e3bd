package app.comment.api;

import android.content.Context;

import okhttp3.Interceptor;

import app.comments2.ApiTokenStore;
import provision.Factory;
import provision.ProviderUtil;

public abstract class InterceptorProvider implements Factory {
    /**
     * The interceptor comes from NetworkModule, built from the context and the token store.
     */
    public static Interceptor createInterceptor(Context context, ApiTokenStore apiTokenStore) {
        return (Interceptor) ProviderUtil.checkProvided(NetworkModule.INSTANCE.createReAuthInterceptor(context, apiTokenStore));
    }
}
