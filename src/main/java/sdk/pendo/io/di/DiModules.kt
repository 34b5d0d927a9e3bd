/*
 * Builds three dependency modules that wire the SDK's network, domain and storage objects, each
 * entry pairing a creation lambda with a registration sequence on the module. A lambda receives
 * the resolving scope and a positional parameter holder, reads its own arguments by index and
 * type, and pulls its dependencies from the scope, forwarding only the arguments those
 * dependencies read. A request for SessionManager or SessionRepository carries an account id and
 * server URL down through RecordingApi, the l4.s instance and the z_2 client, ending at ApiConfig
 * with only the URL. Storage objects come from the module that createModule builds per Context,
 * which SessionManager in domainModule also draws on.
 */
package sdk.pendo.io.di

import android.content.Context
import androidx.room.Room
import sdk.pendo.io.Pendo
import sdk.pendo.io.compose.ComposeNodesBuilder
import sdk.pendo.io.context.ContextBound
import sdk.pendo.io.dao.PageCache
import sdk.pendo.io.db.PendoDatabase
import sdk.pendo.io.domain.DomainService
import sdk.pendo.io.events.AnalyticsEvent
import sdk.pendo.io.events.CastEndCountEvent
import sdk.pendo.io.framework.FrameworkInfo
import sdk.pendo.io.manager.SessionManager
import sdk.pendo.io.manager.SessionManagerImpl
import sdk.pendo.io.net.ApiConfig
import sdk.pendo.io.net.RecordingApi
import sdk.pendo.io.repository.PageCacheRepository
import sdk.pendo.io.repository.PageCacheRepositoryImpl
import sdk.pendo.io.runtime.ForegroundMonitor
import sdk.pendo.io.sessions.SessionRepository
import sdk.pendo.io.sessions.SessionRepositoryImpl

/**
 * Every entry here is a singleton kind, and each lambda reads the server URL from its parameters;
 * the four entries form a chain in which each one resolves the entry before it. ApiConfig is the
 * end of that chain: it reads the URL at position 0 and wraps it.
 */
val networkModule: sdk.pendo.io.b3.a_2 = sdk.pendo.io.g3.b_2.a(false) { module: sdk.pendo.io.b3.a_2 ->
    val apiConfigDefinition = { _: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val serverUrl: String = parameters.a(0, String::class)
        ApiConfig(serverUrl)
    }
    val registry = sdk.pendo.io.e3.c_2.e
    val singleton = sdk.pendo.io.w2.d_2.Singleton
    val apiConfigBean = sdk.pendo.io.w2.a_2(
        registry.a(), ApiConfig::class, null, apiConfigDefinition, singleton, emptyList()
    )
    val apiConfigFactory = sdk.pendo.io.z2.d_2(apiConfigBean)
    // Index the singleton under its primary type; when the module is created at start it is also queued for eager creation
    module.a(apiConfigFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(apiConfigFactory)
    }
    sdk.pendo.io.w2.e_2(module, apiConfigFactory)

    // Reads the URL at position 0 and re-wraps it alone for the ApiConfig lookup, so the value
    // lands at the same index the ApiConfig lambda reads; the z_2 instance is then produced by the
    // z_2.a_2 chain given that config.
    val apiClientDefinition = { scope: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val serverUrl: String = parameters.a(0, String::class)
        val apiConfig: ApiConfig = scope.b(ApiConfig::class, null) { sdk.pendo.io.c3.b_2.a(serverUrl) }
        sdk.pendo.io.e2.z_2.a_2().a(apiConfig).a()
    }
    val apiClientBean = sdk.pendo.io.w2.a_2(
        registry.a(), sdk.pendo.io.e2.z_2::class, null, apiClientDefinition, singleton, emptyList()
    )
    val apiClientFactory = sdk.pendo.io.z2.d_2(apiClientBean)
    module.a(apiClientFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(apiClientFactory)
    }
    sdk.pendo.io.w2.e_2(module, apiClientFactory)

    // Reads accountId at position 0 and serverUrl at position 1, but hands the client lookup only
    // serverUrl, which then sits at position 0. Example: resolving with (accountId, url) forwards
    // just (url), so a caller that swaps the two would feed the account id to ApiConfig as its
    // server URL.
    val retrofitDefinition = { scope: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val accountId: String = parameters.a(0, String::class)
        val serverUrl: String = parameters.a(1, String::class)
        val apiClient: sdk.pendo.io.e2.z_2 =
            scope.b(sdk.pendo.io.e2.z_2::class, null) { sdk.pendo.io.c3.b_2.a(serverUrl) }
        sdk.pendo.io.l4.s.b_2()
            .a(serverUrl)
            .a(apiClient)
            .a(sdk.pendo.io.m4.a_2.a())
            .a()
    }
    // The l4.s value is assembled from the server URL, the z_2 client resolved above and the
    // result of m4.a_2.a(), in that chained order.
    val retrofitBean = sdk.pendo.io.w2.a_2(
        registry.a(), sdk.pendo.io.l4.s::class, null, retrofitDefinition, singleton, emptyList()
    )
    val retrofitFactory = sdk.pendo.io.z2.d_2(retrofitBean)
    module.a(retrofitFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(retrofitFactory)
    }
    sdk.pendo.io.w2.e_2(module, retrofitFactory)

    // Both arguments are forwarded unchanged and in their original order because the l4.s lambda
    // reads them at positions 0 and 1; the RecordingApi value is whatever the l4.s instance
    // returns for RecordingApi::class.java.
    val recordingApiDefinition = { scope: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val accountId: String = parameters.a(0, String::class)
        val serverUrl: String = parameters.a(1, String::class)
        val retrofit: sdk.pendo.io.l4.s =
            scope.b(sdk.pendo.io.l4.s::class, null) { sdk.pendo.io.c3.b_2.a(accountId, serverUrl) }
        retrofit.a(RecordingApi::class.java)
    }
    val recordingApiBean = sdk.pendo.io.w2.a_2(
        registry.a(), RecordingApi::class, null, recordingApiDefinition, singleton, emptyList()
    )
    val recordingApiFactory = sdk.pendo.io.z2.d_2(recordingApiBean)
    module.a(recordingApiFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(recordingApiFactory)
    }
    sdk.pendo.io.w2.e_2(module, recordingApiFactory)
}

/**
 * Mixes singletons with one factory-kind entry; DomainService and ComposeNodesBuilder are built
 * with no arguments, while the session entries consume the same (accountId, serverUrl) pair the
 * network module expects.
 */
val domainModule: sdk.pendo.io.b3.a_2 = sdk.pendo.io.g3.b_2.a(false) { module: sdk.pendo.io.b3.a_2 ->
    val domainServiceDefinition = { _: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
        DomainService()
    }
    val registry = sdk.pendo.io.e3.c_2.e
    val singleton = sdk.pendo.io.w2.d_2.Singleton
    val domainServiceBean = sdk.pendo.io.w2.a_2(
        registry.a(), DomainService::class, null, domainServiceDefinition, singleton, emptyList()
    )
    val domainServiceFactory = sdk.pendo.io.z2.d_2(domainServiceBean)
    // Index the singleton under its primary type; when the module is created at start it is also queued for eager creation
    module.a(domainServiceFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(domainServiceFactory)
    }
    sdk.pendo.io.w2.e_2(module, domainServiceFactory)

    val composeNodesBuilderDefinition = { _: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
        ComposeNodesBuilder()
    }
    val composeNodesBuilderBean = sdk.pendo.io.w2.a_2(
        registry.a(), ComposeNodesBuilder::class, null, composeNodesBuilderDefinition, singleton, emptyList()
    )
    val composeNodesBuilderFactory = sdk.pendo.io.z2.d_2(composeNodesBuilderBean)
    module.a(composeNodesBuilderFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(composeNodesBuilderFactory)
    }
    sdk.pendo.io.w2.e_2(module, composeNodesBuilderFactory)

    // Reads a Framework at position 0 and returns CastEndCountEvent.create(framework), registered
    // under AnalyticsEvent so that lookups by that supertype receive this event.
    val analyticsEventDefinition = { _: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val framework: Pendo.PendoOptions.Framework = parameters.a(0, Pendo.PendoOptions.Framework::class)
        CastEndCountEvent.create(framework)
    }
    val factoryKind = sdk.pendo.io.w2.d_2.Factory
    val analyticsEventBean = sdk.pendo.io.w2.a_2(
        registry.a(), AnalyticsEvent::class, null, analyticsEventDefinition, factoryKind, emptyList()
    )
    // A factory definition gets a new instance per request and is never created eagerly
    val analyticsEventFactory = sdk.pendo.io.z2.a_2(analyticsEventBean)
    module.a(analyticsEventFactory)
    sdk.pendo.io.w2.e_2(module, analyticsEventFactory)

    // SessionRepositoryImpl receives RecordingApi from the scope, with both arguments forwarded in
    // the order the network chain reads them, and FrameworkInfo as a direct reference rather than
    // through a scope lookup.
    val sessionRepositoryDefinition = { scope: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val accountId: String = parameters.a(0, String::class)
        val serverUrl: String = parameters.a(1, String::class)
        val recordingApi: RecordingApi =
            scope.b(RecordingApi::class, null) { sdk.pendo.io.c3.b_2.a(accountId, serverUrl) }
        SessionRepositoryImpl(recordingApi, FrameworkInfo)
    }
    val sessionRepositoryBean = sdk.pendo.io.w2.a_2(
        registry.a(), SessionRepository::class, null, sessionRepositoryDefinition, singleton, emptyList()
    )
    val sessionRepositoryFactory = sdk.pendo.io.z2.d_2(sessionRepositoryBean)
    module.a(sessionRepositoryFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(sessionRepositoryFactory)
    }
    sdk.pendo.io.w2.e_2(module, sessionRepositoryFactory)

    // Only the SessionRepository lookup gets the caller's parameters; PageCacheRepository,
    // ContextBound and ForegroundMonitor are resolved with no parameters. In this file those three
    // are defined only in the module from createModule, so that module has to be loaded into the
    // same container before a SessionManager is resolved.
    val sessionManagerDefinition = { scope: sdk.pendo.io.f3.a_2, parameters: sdk.pendo.io.c3.a_2 ->
        val accountId: String = parameters.a(0, String::class)
        val serverUrl: String = parameters.a(1, String::class)
        val sessionRepository: SessionRepository =
            scope.b(SessionRepository::class, null) { sdk.pendo.io.c3.b_2.a(accountId, serverUrl) }
        val pageCacheRepository: PageCacheRepository = scope.b(PageCacheRepository::class, null, null)
        val contextBound: ContextBound = scope.b(ContextBound::class, null, null)
        val foregroundMonitor: ForegroundMonitor = scope.b(ForegroundMonitor::class, null, null)
        SessionManagerImpl(
            sessionRepository = sessionRepository,
            pageCacheRepository = pageCacheRepository,
            contextBound = contextBound,
            foregroundMonitor = foregroundMonitor
        )
    }
    val sessionManagerBean = sdk.pendo.io.w2.a_2(
        registry.a(), SessionManager::class, null, sessionManagerDefinition, singleton, emptyList()
    )
    val sessionManagerFactory = sdk.pendo.io.z2.d_2(sessionManagerBean)
    module.a(sessionManagerFactory as sdk.pendo.io.z2.c_2<*>)
    if (module.e()) {
        module.a(sessionManagerFactory)
    }
    sdk.pendo.io.w2.e_2(module, sessionManagerFactory)
}

/**
 * Each call returns a new module whose lambdas capture the given Context; the database builder and
 * ContextBound both receive that captured value.
 */
fun createModule(application: Context): sdk.pendo.io.b3.a_2 {
    return createDatabaseModule(application)
}

/**
 * The entries build on each other: PendoDatabase, then PageCache from it, then PageCacheRepository
 * from that, with ContextBound and ForegroundMonitor standing alone. No lambda here reads its
 * parameters, so every entry resolves without arguments.
 */
private fun createDatabaseModule(application: Context): sdk.pendo.io.b3.a_2 {
    return sdk.pendo.io.g3.b_2.a(false) { module: sdk.pendo.io.b3.a_2 ->
        val databaseDefinition = { _: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
            Room.databaseBuilder(
                application,
                PendoDatabase::class.java,
                "pendo_database.db"
            )
                .e()
                .d()
        }
        // The database lambda above opens the Room database file "pendo_database.db" for
        // PendoDatabase in the captured Context; it is registered as a singleton kind so that
        // PageCache lookups draw on the same database entry.
        val registry = sdk.pendo.io.e3.c_2.e
        val singleton = sdk.pendo.io.w2.d_2.Singleton
        val databaseBean = sdk.pendo.io.w2.a_2(
            registry.a(), PendoDatabase::class, null, databaseDefinition, singleton, emptyList()
        )
        val databaseFactory = sdk.pendo.io.z2.d_2(databaseBean)
        // Index the singleton under its primary type; when the module is created at start it is also queued for eager creation
        module.a(databaseFactory as sdk.pendo.io.z2.c_2<*>)
        if (module.e()) {
            module.a(databaseFactory)
        }
        sdk.pendo.io.w2.e_2(module, databaseFactory)

        // PageCache is not constructed here but taken from the database's pageCache() accessor, so
        // it needs the PendoDatabase entry above in the same container.
        val pageCacheDefinition = { scope: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
            scope.b<PendoDatabase>(PendoDatabase::class, null, null).pageCache()
        }
        val pageCacheBean = sdk.pendo.io.w2.a_2(
            registry.a(), PageCache::class, null, pageCacheDefinition, singleton, emptyList()
        )
        val pageCacheFactory = sdk.pendo.io.z2.d_2(pageCacheBean)
        module.a(pageCacheFactory as sdk.pendo.io.z2.c_2<*>)
        if (module.e()) {
            module.a(pageCacheFactory)
        }
        sdk.pendo.io.w2.e_2(module, pageCacheFactory)

        // The repository wraps the PageCache obtained from the scope; SessionManager in
        // domainModule reaches the database through this chain.
        val pageCacheRepositoryDefinition = { scope: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
            PageCacheRepositoryImpl(pageCache = scope.b<PageCache>(PageCache::class, null, null))
        }
        val pageCacheRepositoryBean = sdk.pendo.io.w2.a_2(
            registry.a(), PageCacheRepository::class, null, pageCacheRepositoryDefinition, singleton, emptyList()
        )
        val pageCacheRepositoryFactory = sdk.pendo.io.z2.d_2(pageCacheRepositoryBean)
        module.a(pageCacheRepositoryFactory as sdk.pendo.io.z2.c_2<*>)
        if (module.e()) {
            module.a(pageCacheRepositoryFactory)
        }
        sdk.pendo.io.w2.e_2(module, pageCacheRepositoryFactory)

        // ContextBound is built from the Context captured by createModule rather than from the
        // scope, so modules built with different Context values yield different ContextBound
        // objects.
        val contextBoundDefinition = { _: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
            ContextBound(application)
        }
        val contextBoundBean = sdk.pendo.io.w2.a_2(
            registry.a(), ContextBound::class, null, contextBoundDefinition, singleton, emptyList()
        )
        val contextBoundFactory = sdk.pendo.io.z2.d_2(contextBoundBean)
        module.a(contextBoundFactory as sdk.pendo.io.z2.c_2<*>)
        if (module.e()) {
            module.a(contextBoundFactory)
        }
        sdk.pendo.io.w2.e_2(module, contextBoundFactory)

        // ForegroundMonitor takes no dependencies or parameters; SessionManager in domainModule
        // resolves it from this entry.
        val foregroundMonitorDefinition = { _: sdk.pendo.io.f3.a_2, _: sdk.pendo.io.c3.a_2 ->
            ForegroundMonitor()
        }
        val foregroundMonitorBean = sdk.pendo.io.w2.a_2(
            registry.a(), ForegroundMonitor::class, null, foregroundMonitorDefinition, singleton, emptyList()
        )
        val foregroundMonitorFactory = sdk.pendo.io.z2.d_2(foregroundMonitorBean)
        module.a(foregroundMonitorFactory as sdk.pendo.io.z2.c_2<*>)
        if (module.e()) {
            module.a(foregroundMonitorFactory)
        }
        sdk.pendo.io.w2.e_2(module, foregroundMonitorFactory)
    }
}
