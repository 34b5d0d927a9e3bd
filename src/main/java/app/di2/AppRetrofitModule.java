package app.di2;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import q70.Factory;
import q70.Preconditions;

public abstract class AppRetrofitModule implements Factory {
    /**
     * client comes first, then application, and provideResourcesRetrofit receives them in this
     * order.
     */
    public static Retrofit provide(OkHttpClient client, Application application) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourcesRetrofit(client, application));
    }
}
