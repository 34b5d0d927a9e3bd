package tracking

/**
 * The analytics tracking context screens and view models send their events through.
 */
interface ArticleFeed
