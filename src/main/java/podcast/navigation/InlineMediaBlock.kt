package podcast.navigation

/**
 * Marks the podcast host: the activity that holds the podcast screens and their mini player. The
 * index screen requires its host to be one.
 */
interface InlineMediaBlock
