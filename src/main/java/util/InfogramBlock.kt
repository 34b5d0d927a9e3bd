package util

/** Podcast feed address helpers. */
object InfogramBlock {
    /** The Acast feed address of a show, over https. */
    fun formatAcastUrl(showUrl: String): String = showUrl.replaceFirst("http://", "https://")
}
