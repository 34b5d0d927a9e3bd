/*
 * Builds a JavaScript function that sets window.DNA_APP_ENV. It runs that function in a WebView by
 * loading a javascript: URL that calls it at once.
 */
package webview

import android.webkit.WebView

object JsInjector {

    @JvmStatic
    fun buildEnvScript(): String {
        // Trace: the last comma follows 'android', so build deletes it and returns function()
        // {window.DNA_APP_ENV = {net_platform:'app',platform:'android'};}.
        return ScriptBuilder()
            .append("window.DNA_APP_ENV = {")
            .append("net_platform:'app',")
            .append("platform:'android',")
            .append("};")
            .build()

    }

    @JvmStatic
    fun inject(view: WebView?) {
        loadScript(view, buildEnvScript())
    }

    @JvmStatic
    fun loadScript(view: WebView?, js: String) {
        // Does nothing when view is null. js must be a function expression, because it is wrapped
        // as (js)().
        view?.loadUrl("javascript:($js)()")
    }

    class ScriptBuilder {

        private val buffer = StringBuilder().append("function() {")

        fun append(s: String): ScriptBuilder {
            buffer.append(s)
            return this
        }

        fun build(): String {
            // Drops the last comma so the object literal stays valid
            val last = buffer.lastIndexOf(",")
            if (last > 0) {
                buffer.deleteCharAt(last)
            }
            buffer.append("}")
            return buffer.toString()
        }
    }
}
