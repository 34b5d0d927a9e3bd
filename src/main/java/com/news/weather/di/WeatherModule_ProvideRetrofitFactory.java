/*
 * Dagger factory for the weather Retrofit. Each get() resolves an OkHttpClient and a Gson from
 * their providers, then asks WeatherModule.provideRetrofit to build the instance. A null from the
 * module throws instead of being returned.
 */
package com.news.weather.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class WeatherModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final WeatherModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public WeatherModule_ProvideRetrofitFactory(WeatherModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved in argument order, client first and then Gson, on every call.
    return provideRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get runs.
   */
  public static WeatherModule_ProvideRetrofitFactory create(WeatherModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new WeatherModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static Retrofit provideRetrofit(WeatherModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, gson));
  }
}
