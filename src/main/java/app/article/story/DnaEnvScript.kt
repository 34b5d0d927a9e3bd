/*
 * Builds a JavaScript function that assigns window.DNA_APP_ENV with story metadata, user and
 * device details, and runs it in a WebView by loading a javascript: URL. Session values (env,
 * device id, user id, access level) live in object-wide mutable fields, set through initialize and
 * the setters and read each time a script is built. They must therefore be set before loadStory to
 * appear, and unset ones are written as empty strings. ScriptBuilder collects key/value entries
 * inside a "function() {" wrapper, and runJavascriptFunction invokes that function immediately.
 */
package app.article.story

import android.webkit.WebView
import com.sylavel.api.content.model.NewsStory
import events.LoginEvent

object DnaEnvScript {
    private var env: String? = null
    private var userId: String? = null
    private var accessLevel: String? = null
    private var deviceId: String? = null

    @JvmStatic
    fun buildDnaScript(
        site: String?,
        route: String?,
        story: NewsStory?,
        jwt: String?,
    ): String {
        // A route "news/world/item" gives section "news"; a route without slashes gives the whole
        // route, and a null route gives null.
        val section = route?.split("/")?.get(0)
        // True only when liveCoverage exists and isDisabled is false; a null story or null
        // liveCoverage gives false.
        val isBlog = story?.liveCoverage?.isDisabled == false
        return ScriptBuilder()
            .append("window.DNA_APP_ENV = {")
            .append("platform:'android',")
            .putString("site", site)
            .putString("section", section)
            .putString("route", route)
            .putString("title", story?.title)
            .putString("capiId", story?.id)
            .putString("byline", story?.byline)
            .putString("originalSource", story?.originalSource)
            .putString("dateUpdated", story?.dateUpdated)
            .putString("dateLive", story?.dateLive)
            .putString("accessType", story?.paidStatus?.toString())
            .putBoolean("isBlog", isBlog)
            .putBoolean("commentsAllowed", story?.isCommentsAllowed == true)
            .putBoolean("hasVideos", story?.containsVideo() == true)
            .putString("userId", userId)
            .putString("userAccessLevel", accessLevel)
            .putString("env", env)
            .putString("deviceId", deviceId)
            .putString("rampart_token", jwt)
            .append("};")
            .build()
    }

    @JvmStatic
    fun initialize(env: String, deviceId: String) {
        setEnv(env)
        setDeviceId(deviceId)
    }

    @JvmStatic
    fun loadStory(
        webView: WebView?,
        site: String?,
        route: String?,
        story: NewsStory?,
        jwt: String?,
    ) {
        runJavascriptFunction(webView, buildDnaScript(site, route, story, jwt))
    }

    @JvmStatic
    fun runJavascript(webView: WebView?, js: String) {
        webView?.loadUrl("javascript:$js")
    }

    @JvmStatic
    fun runJavascriptFunction(webView: WebView?, js: String) {
        // Wrapping in parentheses and appending () turns "function() {...}" into "(function()
        // {...})()", which runs as soon as it loads.
        runJavascript(webView, "($js)()")
    }

    @JvmStatic
    fun setJwt(webView: WebView?, jwt: String?) {
        // A null jwt is written as var jwt = ''; rather than the text null.
        runJavascript(webView, "var jwt = '${jwt.orEmpty()}';")
    }

    @JvmStatic
    fun setDeviceId(id: String) {
        deviceId = id
    }

    @JvmStatic
    fun setEnv(env: String) {
        // An empty env string falls back to "prod".
        this.env = env.ifEmpty { "prod" }
    }

    @JvmStatic
    fun setAccessType(parseLevel: LoginEvent.LoginState?) {
        // Any other state, including null, maps to "anonymous".
        accessLevel = when(parseLevel) {
            LoginEvent.LoginState.FULL_SUBSCRIBER -> "subscriber"
            LoginEvent.LoginState.REGISTERED_USER -> "registered"
            else -> "anonymous"
        }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    class ScriptBuilder {
        /**
         * The buffer opens with the function header, and build adds the closing brace.
         */
        private val buffer = StringBuilder("function() {")

        fun append(s: String): ScriptBuilder {
            buffer.append(s)
            return this
        }

        fun putString(key: String, value: String?): ScriptBuilder {
            // Escape characters that would end or break the single-quoted JS literal
            val escaped = value.orEmpty()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
            // Each entry ends with a comma, for example title:'It\'s',. A null value becomes '',
            // and build strips the final comma.
            buffer.append(key).append(":").append("'$escaped',")
            return this
        }

        fun putBoolean(key: String, value: Boolean): ScriptBuilder {
            // Booleans are written unquoted, as true or false.
            buffer.append(key).append(":").append(value).append(",")
            return this
        }

        fun build(): String {
            // lastIndexOf finds the last comma anywhere, so anything appended after the final
            // entry, such as "};", must contain no comma. With no entries the header has none, the
            // result is -1, and nothing is removed.
            val cutIndex = buffer.lastIndexOf(",")
            if (cutIndex > 0) {
                buffer.deleteCharAt(cutIndex)
            }
            return buffer.append("}").toString()
        }
    }
}
