package embeds

/**
 * What an article embed's web view hands back to its article: the page's own login and register
 * buttons (through the "login" and "register" script bridges) and a tap on the embed.
 */
interface ArticleEmbedCallback {
    fun onNativeLogin(context: String)

    fun onNativeRegister(context: String)

    fun onEmbedClick(url: String?, embedId: String?, embedKind: String?)
}
