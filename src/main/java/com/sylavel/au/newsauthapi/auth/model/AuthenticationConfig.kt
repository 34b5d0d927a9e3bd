/*
 * Holds immutable authentication settings that can only be made through the nested Builder. Each
 * builder setter stores a nullable value and returns the builder, so calls chain in any order.
 * build hands the builder to the private constructor, which copies each value and puts a fixed
 * default in place of any that were never set. Maps default to empty and strings to fixed text,
 * often empty, so no property is ever null.
 */
package com.sylavel.au.newsauthapi.auth.model

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class AuthenticationConfig private constructor(builder: Builder) {

    /**
     * Credentials, audiences and galvilorBaseUrl are all keyed by Int; an unset map becomes empty
     * rather than null.
     */
    val credentials: Map<Int, AuthenticationCredential> = builder.credentials ?: mapOf()
    /**
     * Zero when unset; nothing here checks it against the keys of credentials, audiences or
     * galvilorBaseUrl.
     */
    val envMode: Int = builder.envMode ?: 0
    val scheme: String = builder.scheme ?: "https"
    val site: String = builder.site ?: ""
    val audiences: Map<Int, String> = builder.audiences ?: mapOf()
    /**
     * The default scope is one space-separated string of four scopes.
     */
    val scope: String = builder.scope ?: "openid offline_access profile email"
    val galvilorBaseUrl:  Map<Int, String> = builder.galvilorBaseUrl ?: mapOf()
    val sdkFeatureSlug: String = builder.sdkFeatureSlug ?: ""
    val extraParams: Map<String, String> = builder.extraParams ?: mapOf()
    val masterHeadForGalvilor: String = builder.masterHeadForGalvilor ?: ""
    val sessionForGalvilor: String = builder.sessionForGalvilor ?: ""
    /**
     * isDebugMode already defaults to false in the builder, so it needs no fallback here.
     */
    val isDebugMode: Boolean = builder.isDebugMode

    class Builder(){

        internal var credentials: Map<Int, AuthenticationCredential>? = null
        internal var envMode: Int? = null
        internal var scheme: String? = null
        internal var site: String? = null
        internal var audiences: Map<Int, String>? = null
        internal var scope: String? = null
        internal var galvilorBaseUrl: Map<Int, String>? = null
        internal var sdkFeatureSlug: String? = null
        internal var extraParams: Map<String, String>? = null
        internal var masterHeadForGalvilor: String? = null
        internal var sessionForGalvilor: String? = null
        internal var isDebugMode: Boolean = false

        /**
         * Each setter uses apply to return this same Builder; a later call replaces an earlier
         * one, so scheme("http").scheme("https") keeps "https".
         */
        fun credentials(credentials: Map<Int, AuthenticationCredential>) =
            apply { this.credentials = credentials }
        fun envMode(envMode: Int) = apply { this.envMode = envMode }
        fun scheme(scheme: String) = apply { this.scheme = scheme }
        fun site(site: String) = apply { this.site = site }
        fun audiences(audiences: Map<Int, String>) = apply { this.audiences = audiences }
        fun scope(scope: String) = apply { this.scope = scope }
        fun galvilorBaseUrl(galvilorBaseUrl: Map<Int, String>) = apply { this.galvilorBaseUrl = galvilorBaseUrl}
        fun sdkFeatureSlug(sdkFeatureSlug: String) = apply { this.sdkFeatureSlug = sdkFeatureSlug }
        fun extraParams(extraParams: Map<String, String>) = apply { this.extraParams = extraParams }
        fun masterHeadForGalvilor(masterHeadForGalvilor: String) = apply { this.masterHeadForGalvilor = masterHeadForGalvilor }
        fun sessionForGalvilor(sessionForGalvilor: String) = apply { this.sessionForGalvilor = sessionForGalvilor }
        fun isDebugMode(isDebugMode: Boolean) = apply { this.isDebugMode = isDebugMode }

        /**
         * build may be called more than once; each call makes a new config from the builder's
         * values at that moment.
         */
        fun build() = AuthenticationConfig(this)
    }

}
