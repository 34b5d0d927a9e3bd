package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R

/**
 * The content-API key of each masthead domain, in priority order. They come from the `domain_keys`
 * setting, a string array of "domain=key" entries; a domain without an entry uses the environment
 * key (the `content_api_key` setting).
 */
object DomainKeys {
    private var domainKeys: Map<String, String>? = null

    fun getDomainKeys(): Map<String, String> =
        domainKeys ?: load(BaseApplication.getInstance()).also { domainKeys = it }

    /** The domains, first the one whose sections win. */
    val keys: Set<String> get() = getDomainKeys().keys

    fun getKeyForDomain(domain: String?): String =
        domainKeyFor(domain) ?: BaseApplication.getInstance().getEnvironmentKey()

    private fun load(context: Context): Map<String, String> =
        context.resources.getStringArray(R.array.domain_keys)
            .map { it.split('=', limit = 2) }
            .filter { it.size == 2 }
            .associateTo(LinkedHashMap()) { it[0].trim() to it[1].trim() }
}

fun domainKeyFor(domain: String?): String? = DomainKeys.getDomainKeys()[domain]

@JvmName("environmentKey")
fun Context.getEnvironmentKey(): String = getString(R.string.content_api_key)

fun getEnvironmentKey(context: Context): String = context.getEnvironmentKey()
