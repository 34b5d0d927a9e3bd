package app.media

/**
 * Media that carries its own caption; MediaCaptionOverlay shows caption() in place of the caption
 * argument it is given.
 */
interface CaptionProvider {
    fun caption(): String?
}
