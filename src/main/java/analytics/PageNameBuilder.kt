package analytics

/**
 * The analytics page name of a screen: the app version, then the section and sub-section, joined
 * by ":" (as the recipe carousel click events send it).
 */
object PageNameBuilder {
    fun buildPageKey(version: String, section: String, section2: String): String =
        listOf(version, section, section2).joinToString(":")
}
