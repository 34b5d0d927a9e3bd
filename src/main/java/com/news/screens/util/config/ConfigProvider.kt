package com.news.screens.util.config

/**
 * Representation of the App Config with default values
 */
interface ConfigProvider {

    /** The App ID */
    val appId: String get() = "com.news.screens"

    /** The Article Endpoint path placeholder for app-related articles */
    val appApiEndpointPathKey: String get() = "{app}"

    /** The Article Endpoint path placeholder for theater-related articles */
    val theaterApiEndpointPathKey: String get() = "{theater}"

    /** The API query parameter used to request screens */
    val screenIdsApiParamKey: String get() = "{screen_ids}"

    /** The default repository domain value. */
    val defaultRepositoryDomain: String get() = "default-article"
}
