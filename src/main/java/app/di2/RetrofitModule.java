/*
 * Builds a Retrofit from baseUrl and client via AppModule.INSTANCE.provideRetrofit; unlike
 * AppRetrofitModule it takes the base URL as input. Null throws NullPointerException.
 */
package app.di2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RetrofitModule implements Factory {
    public static Retrofit provide(String baseUrl, OkHttpClient client) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(baseUrl, client));
    }
}
