package app.news

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class ContentSection {


}
