/*
 * Wires the comments graph for Dagger: a frame factory, an OkHttp client that attaches a bearer
 * token, an endpoint chosen by local port or host id, a Coral repository that joins those two
 * through Apollo, and a service that pairs the repository with the factory. Named qualifiers keep
 * these bindings apart from others of the same types. Each provider's parameters set the order in
 * which Dagger builds them.
 */
package com.news.metroreel.di.comments

import com.news.metroreel.comments.MECommentFrameFactory
import com.news.metroreel.comments.MECommentFrameFactoryImpl
import com.news.metroreel.comments.MECommentService
import com.news.screens.hostconfigutil.HostUtil
import com.sylavel.api.auth.AuthAPI
import com.sylavel.coraltalk.ApolloUtil
import com.sylavel.coraltalk.service.CoralCommentRepository
import com.sylavel.newskit.comments.coral.di.CoralCommentsModule

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * The included Coral module's bindings share this graph with the ones below.
 */
@Module(includes = [CoralCommentsModule::class])
class MECommentsModule {

    /**
     * This provider has no scope annotation, so each request gets a new MECommentFrameFactoryImpl.
     * The service and the dynamic provider may therefore hold different instances.
     */
    @Provides
    @Named("meCommentFrameFactory")
    fun providesCommentFrameFactory(): MECommentFrameFactory {
        return MECommentFrameFactoryImpl()
    }

    @Provides
    @Named("meCoralCommentRepository")
    fun providesCommentRepository(
        @Named("meCoralOkHttpClient") coralOkHttpClient: OkHttpClient,
        @Named("meCoralEndpoint") coralEndpoint: String
    ): CoralCommentRepository {
        // The Apollo client gets both the chosen endpoint and the token-adding client. As a
        // result, every GraphQL call goes to that host carrying the header when a token exists.
        val apolloClient = ApolloUtil(coralEndpoint)
            .getApolloClient(coralOkHttpClient)
        return CoralCommentRepository(apolloClient)
    }

    @Provides
    @Named("meCommentService")
    fun providesCommentService(
        @Named("meCommentFrameFactory") commentFrameFactory: MECommentFrameFactory,
        @Named("meCoralCommentRepository") commentRepository: CoralCommentRepository
    ): MECommentService {
        return MECommentService(commentFrameFactory, commentRepository)
    }

    /**
     * The Coral endpoint of the chosen host, or of a Coral service on this machine while
     * LOCAL_SERVER_PORT is set.
     */
    @Provides
    @Named("meCoralEndpoint")
    fun providesCoralEndpoint() = if (LOCAL_SERVER_PORT.isNotEmpty()) "http://localhost:$LOCAL_SERVER_PORT/api/v1/graph/ql"
    else when (HostUtil.getInstance().currentHostId) {
        // A non-empty port wins over any host id. Any host id other than 0 or 1 falls to the last
        // endpoint.
        0 -> "https://sit.comments-service.example/api/v1/graph/ql"
        1 -> "https://uat.comments-service.example/api/v1/graph/ql"
        else -> "https://comments-service.example/api/v1/graph/ql"
    }

    @Provides
    @Named("meCoralOkHttpClient")
    fun providesCoralOkHttpClient(authAPI: AuthAPI): OkHttpClient {
        // The token is read on every request, not once when the client is built, so a token
        // obtained after this point is still used.
        return OkHttpClient.Builder().addInterceptor { chain ->
            val authToken = authAPI.idToken
            // With no token the request goes out unchanged rather than failing.
            if (authToken == null) {
                Timber.d("CoralCommentsService no auth token, skipping auth header.")
                chain.proceed(chain.request())
            } else {
                Timber.d("CoralCommentsService auth token present, adding auth header.")
                val original = chain.request()
                // The copy keeps the original method and body. addHeader appends, so an
                // Authorization header that is already present is kept alongside the new one.
                val request = original.newBuilder().method(original.method, original.body)
                request.addHeader("Authorization", "Bearer $authToken")
                val new = request.build()
                chain.proceed(new)
            }
        }.build()
    }

    /**
     * With JvmField, Java code sees the port as a plain static field. The endpoint reads it only
     * when the endpoint is provided, so a later change does not reach clients already built.
     */
    companion object {
        /**
         * Port of a Coral service on this machine; empty if none. A setting may set it before the
         * comments are first loaded.
         */
        @JvmField
        var LOCAL_SERVER_PORT = ""
    }
}
