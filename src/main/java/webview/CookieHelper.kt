/*
 * Turns on cookie acceptance in the global CookieManager, then stores each cookie string for the
 * URL. A null list stores nothing.
 */
package webview

import android.webkit.CookieManager

object CookieHelper {

    fun setCookies(url: String, cookies: List<String>?) {
        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
        }
        cookies?.forEach {
            cookieManager.setCookie(url, it)
        }
    }
}
