package app.news

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class ContentSection {

    /** The reader signed in: each kind of signed-in access below is one. */
    sealed class LoggedIn : ContentSection()

    /** The reader signed out. */
    object LoggedOut : ContentSection()

    /** The signed-in reader's session was renewed. */
    object SessionRefreshed : ContentSection()
}

/** Nothing known yet about the reader's access. */
object DefaultContentSection : ContentSection()

/** No section chosen. */
object NoSection : ContentSection()

/** A signed-in reader without a subscription. */
object LoggedInNonSubscriber : ContentSection.LoggedIn()

/** A subscriber whose subscription is connected to the signed-in account. */
object ConnectedSubscriber : ContentSection.LoggedIn()

/** A subscriber whose subscription is not connected to an account. */
object UnconnectedSubscriber : ContentSection.LoggedIn()

/** Access whose preferences are kept on the device: the unconnected subscriber's. */
typealias LocalAccessType = UnconnectedSubscriber

/** Access whose preferences are kept with the account: the connected subscriber's. */
typealias RemoteAccessType = ConnectedSubscriber

/** Access granted by a third party; preferences are kept with the account. */
object ThirdPartyAccessType : ContentSection.LoggedIn()

/** Not signed in. */
data object Anonymous : ContentSection()

/** Signed in, without a subscription. */
data object Free : ContentSection()

/** Signed in with a subscription. */
data object Subscriber : ContentSection()

/** Signed in with the full subscription. */
data object Premium : ContentSection()

/** An unconnected subscriber's access is the device's subscription, not the account's. */
fun ContentSection.isLoggedIn(): Boolean = this is Free || this is Subscriber || this is Premium ||
    this is ContentSection.LoggedIn && this !is UnconnectedSubscriber

fun ContentSection.isSubscribed(): Boolean = this is Subscriber || this is Premium ||
    this is ConnectedSubscriber || this is UnconnectedSubscriber || this is ThirdPartyAccessType
