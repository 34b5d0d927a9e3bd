package app.ads

/**
 * Where in an article an ad block sits. Its name is part of the key the ad view cache keeps each
 * article's ad views under.
 */
enum class AdPlacement {
    ArticleMrecAds1,
}
