package com.sylavel.newskit

import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType

// What the NewsKit tests share: an integrator's app config and application on NewsKit's own wiring.

class TestConfigBuilder : NKAppConfig.Builder<TestConfigBuilder>()

/** The integrator's app config: app "news" with its endpoints on [host]. */
internal fun newsKitConfig(host: String) = newsKitBuilder(host).build()

internal fun newsKitBuilder(host: String) = TestConfigBuilder()
    .applicationId("news")
    .appEndpoint(EndpointConfig(host, "/app/%s", EndpointType.APP, null))
    .theaterEndpoint(EndpointConfig(host, "/theater/%s", EndpointType.THEATER, null))
    .manifestEndpoint(EndpointConfig(host, "/manifest/%s", EndpointType.MANIFEST, null))
    .searchEndpoint(EndpointConfig(host, "/search/%s", EndpointType.SEARCH, null))

/** The integrator's application: NewsKit with no extensions, on NewsKit's default component, [start]ed on [newsKitConfig]. */
class IntegratorApp : NewsKitApplication() {
    fun start(host: String) {
        initializeNewsKitApp(newsKitConfig(host))
    }
}
