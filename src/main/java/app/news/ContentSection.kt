package app.news

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class ContentSection {


}

/** Nothing known yet: the reader's access has not been resolved. */
data object DefaultContentSection : ContentSection()

/** Not signed in. */
data object Anonymous : ContentSection()

/** Signed in, without a subscription. */
data object Free : ContentSection()

/** Signed in with a subscription. */
data object Subscriber : ContentSection()

/** Signed in with the full subscription. */
data object Premium : ContentSection()

fun ContentSection.isLoggedIn(): Boolean = this is Free || this is Subscriber || this is Premium

fun ContentSection.isSubscribed(): Boolean = this is Subscriber || this is Premium
