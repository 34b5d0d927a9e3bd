/*
 * Builds the Retrofit returned by AppModule.INSTANCE.provideResourcesRetrofit from the given
 * OkHttpClient and Application; a null result throws NullPointerException instead of reaching the
 * graph.
 */
package app.di2;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppRetrofitModule implements Factory {
    public static Retrofit provide(OkHttpClient client, Application application) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourcesRetrofit(client, application));
    }
}
