package app.news

/**
 * The "no pending navigation" value MainActivityViewModel's navigation state holds when no deep
 * link waits to be opened.
 */
data object BodyTextBlock
