package feed

/**
 * An activity that hosts an article's hero video; the article fragment hands it to the hero row
 * when its activity is one.
 */
interface VideoHost
