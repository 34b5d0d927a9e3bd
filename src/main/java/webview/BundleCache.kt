/*
 * Keeps Bundles in process memory by string key. A put with an existing key replaces the older
 * Bundle.
 */
package webview

import android.os.Bundle

object BundleCache {
    private val bundles = LinkedHashMap<String, Bundle>()

    fun getBundle(key: String): Bundle? = bundles[key]

    fun putBundle(key: String, bundle: Bundle) {
        bundles[key] = bundle
    }
}
