/*
 * Plain factory functions for the recommendations stack, which callers wire in order. The
 * interceptor feeds provideOkHttpClient, which together with a base URL (for example from
 * getPlatformString) and provideGson feeds provideRetrofit. The result goes through
 * provideRecommendationsApi, then provideRecommendationsRepository, and finally
 * provideRecommendationsUseCase with a ParamsProvider and a DecisionHelper. Most providers build a
 * new object on every call and cache nothing themselves.
 */
package au.alrono

import android.app.Application

import app.di.AppModule

import com.au.norsavex.api.RecommendationsApiService
import com.google.gson.Gson
import com.sylavel.handset.utils.ApiConfig
import com.sylavel.heraldsun.R

import app.recommendations.RecommendationsRepositoryImpl
import app.recommendations.UserAgentInterceptor

import params.DefaultParamsProvider
import params.ParamsProvider

import personalisation.RecommendationFetcher

import decision.DecisionHelper

import app.recommendations.repository.RecommendationRepository

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PersonalisationModule {

    fun provideRecommendationsUseCase(
        repository: RecommendationRepository,
        paramsProvider: ParamsProvider,
        decisionHelper: DecisionHelper,
    ): RecommendationFetcher = (
            RecommendationFetcher(
                repository = repository,
                paramsProvider = paramsProvider,
                decisionHelper = decisionHelper
            )
            )

    /**
     * Which URL is chosen for the environment and the staging flag is left entirely to ApiConfig.
     */
    fun getPlatformString(app: Application, parentEnvironment: Int, useStaging: Boolean): String {
        return ApiConfig.getPersonalisationUrl(app, parentEnvironment, useStaging)
    }

    fun provideGson(): Gson = (
            AppModule.provideGson()
            )

    /**
     * The header values are the app name and this package's versionName; a null versionName
     * becomes an empty string.
     */
    fun provideHeadersInterceptor(app: Application): UserAgentInterceptor {
        return UserAgentInterceptor(
            app.getString(R.string.app_name),
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        )

    }

    fun provideParamsProvider(): ParamsProvider {
        return DefaultParamsProvider()
    }

    fun provideRecommendationsRepository(api: RecommendationsApiService): RecommendationRepository {
        return RecommendationsRepositoryImpl(api)
    }

    fun provideRecommendationsApi(retrofit: Retrofit): RecommendationsApiService {
        return retrofit.create(RecommendationsApiService::class.java)
    }

    /**
     * Connect and read timeouts are each 30 seconds. The interceptor is added as an application
     * interceptor, so it runs once per call.
     */
    fun provideOkHttpClient(headersInterceptor: UserAgentInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(headersInterceptor)
            .build()
    }

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/", so a bad baseUrl
     * throws at this point rather than on the first request.
     */
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * This always returns false.
     */
    fun isFeatureEnabled(): Boolean = (false)

}
