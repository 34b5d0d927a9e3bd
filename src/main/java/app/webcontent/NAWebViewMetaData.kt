/*
 * Holds settings for a web view; unless given, DOM storage and JavaScript are on, multiple windows
 * are off, and the other fields are null.
 */
package app.webcontent

data class NAWebViewMetaData(val url: String? = null,
                             val capId: String? = null,
                             val cookieValues: List<String>? = null,
                             val javaScript: String? = null,
                             val isDomStorageEnabled: Boolean = true,
                             val isJavascriptEnabled: Boolean = true,
                             val isMultipleWindowsSupported: Boolean = false,
                             val screenTitle: String? = null
)
