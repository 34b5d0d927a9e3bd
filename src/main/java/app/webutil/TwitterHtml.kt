package app.webutil

/**
 * Prepares a tweet's embed markup for the article web view.
 */
object TwitterHtml {

    private val scriptTag = Regex("<script\\b[^>]*>.*?</script>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    /**
     * The embed's own script tags are dropped: the page that shows the tweet loads the widgets
     * script once (see the article HTML builder).
     */
    fun sanitize(body: String): String = body.replace(scriptTag, "").trim()
}
