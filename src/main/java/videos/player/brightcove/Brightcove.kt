package videos.player.brightcove

/**
 * The Brightcove client the video screens share, built once from the app's default config.
 */
class Brightcove(val config: BrightcoveDefaultConfig)
