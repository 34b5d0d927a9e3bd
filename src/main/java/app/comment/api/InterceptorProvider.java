/*
 * Returns the interceptor that NetworkModule.createReAuthInterceptor builds from a Context and the
 * AuthenticationRepository passed as apiTokenStore, failing with NullPointerException if it is
 * null.
 */
package app.comment.api;

import android.content.Context;

import okhttp3.Interceptor;

import app.comments2.AuthenticationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InterceptorProvider implements Factory {
    public static Interceptor createInterceptor(Context context, AuthenticationRepository apiTokenStore) {
        return (Interceptor) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createReAuthInterceptor(context, apiTokenStore));
    }
}
