/*
 * Produces complete HTML strings for a WebView from caller-supplied fragments. The article and
 * embed builders turn one dark flag into a class name and a colour pair, inline them into CSS, and
 * rewrite protocol-relative src attributes in the body to https before appending it. The embed
 * builder also adds a script that sets a theme class from the device colour-scheme preference,
 * plus the shared scripts. wrapWithBootScripts ignores theming, returns null for null input, and
 * places global setup scripts ahead of the given snippet. The object keeps no state, so calls need
 * no order.
 */
package app.article.html

import app.logging2.Logger2

/**
 * Builds HTML documents for WebView content.
 */
object ArticleHtmlBuilder {

    /**
     * Creates the article HTML shell with theme colors applied.
     *
     * @param dark `true` for dark background; `false` for light.
     * @param body Injected inner HTML content.
     * @return Full HTML string with viewport and theme CSS.
     */
    fun buildArticleHtml(dark: Boolean, body: String): String {
        val themeClass = if (dark) "theme-dark" else "theme-light"
        // The palette follows the flag: dark=true gives a black background and white text, false
        // the reverse, so the two theme rule blocks below end up with the same values.
        val backgroundColor = if (dark) "#000000" else "#ffffff"
        val textColor = if (dark) "#ffffff" else "#000000"
        val content =
            //language=html
            """
        <html class ="$themeClass">
        <head>
            <meta name="viewport" content="$VIEWPORT_PROPERTIES" />
            <style>
                body {
                    background-color: $backgroundColor;
                }
                /* Dark theme styles */
                .theme-dark {
                    background-color: $backgroundColor;
                    color: $textColor;
                    padding: 0;
                }
                /* Light theme styles */
                .theme-light {
                    background-color: $backgroundColor;
                    color: $textColor;
                    padding: 0;
                }
                
            </style>
        </head>
    """.trimIndent() + "<body>${body.replace("src=\"//", "src=\"https://")}</body></html>"

        // Logs the whole document, body included, at debug level.
        Logger2.forest.debug("ArticleCustomWebViewManager: gen Content= $content")

        return content
    }

    /**
     * Wraps snippet HTML with theme CSS and common injected scripts.
     *
     * @param body Inner HTML to embed.
     * @param dark If `true`, black theme; otherwise white.
     * @return Composite HTML string.
     */
    fun buildEmbedHtml(
        body: String,
        dark: Boolean,
    ): String {
        // Same flag-to-palette mapping as buildArticleHtml.
        val themeClass = if (dark) "theme-dark" else "theme-light"
        val backgroundColor = if (dark) "#000000" else "#ffffff"
        val textColor = if (dark) "#ffffff" else "#000000"

        // Assembled as the themed head, then COMMON_SCRIPTS, then the rewritten body with a
        // trailing newline, then the closing tags.
        val html =
            """
        <html class="$themeClass">
        <head>
            <meta name="viewport" content="$VIEWPORT_PROPERTIES" />
            <style>
                body {
                    background-color: $backgroundColor;
                }
                img { max-width: 100%; }
                .snapchat {
                    min-height: 400px;
                    border: 0;
                    width: 100%;
                  
                }
                /* Dark theme styles */
                .theme-dark {
                    background-color:  $backgroundColor;
                    color:  $textColor;
                    padding: 0;
                }
                /* Light theme styles */
                .theme-light {
                    background-color:  $backgroundColor;
                    color:  $textColor;
                    padding: 0;
                }
                /* Center Twitter embed */
                .twitter-tweet {
                    text-align: center;
                    margin: 0 auto;
                }
            </style>
            <script>
                if (window.matchMedia && window.matchMedia('(prefers-color-scheme: dark)').matches) {
                    document.documentElement.classList.add('theme-dark');
                } else {
                    document.documentElement.classList.add('theme-light');
                }
            </script>
        </head>
    """.trimIndent() + COMMON_SCRIPTS + "${body.replace("src=\"//", "src=\"https://")}\n" + "</body></html>"
        return html
    }

    /**
     * Wraps provided JS/HTML snippets with minimal document scaffolding.
     */
    fun wrapWithBootScripts(script: String?) =
        script?.let {
            // Output order: viewport head, namespace setup, platform environment object, an
            // optional library script, the snippet, then the closing tags.
            val htmlBuilder = StringBuilder()
            htmlBuilder.append(
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head><body>",
            )
            // Keeps an existing window.ndm object and creates an empty one only when it is
            // missing.
            htmlBuilder.append("<script>" + "window.ndm = window.ndm ? window.ndm: {}" + "</script>")
            htmlBuilder.append("<script>" + "window.DNA_APP_ENV = { platform:'android' };" + "</script>")
            // contentEquals is an exact, case-sensitive match, so the jQuery tag is added only for
            // that one loader value; a value differing even by scheme gets none.
            if (script.contentEquals("http://static.publisher.example/loader/boot.js")) {
                htmlBuilder.append("<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.4/jquery.min.js\"></script>")
            }
            // The snippet is inserted unescaped, so it may hold script tags or other markup.
            htmlBuilder.append(script)
            htmlBuilder.append("</body></html>")
            htmlBuilder.toString()
        }

    /**
     * Shared by both themed builders; wrapWithBootScripts writes its own viewport literal.
     */
    private const val VIEWPORT_PROPERTIES = "width=device-width, initial-scale=1.0, user-scalable=yes"
    /**
     * Used only by buildEmbedHtml; it starts and ends with a newline, so the tags sit on their own
     * lines between the head and the body.
     */
    private const val COMMON_SCRIPTS =
        "\n<script>window.ndm = window.ndm ? window.ndm : {};</script>" +
            "\n<script async=\"true\" defer src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>\n"
}
