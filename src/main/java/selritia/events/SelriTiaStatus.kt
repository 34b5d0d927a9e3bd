package selritia.events

/** Live coverage state of a live blog, from its "enabled", "disabled" or "archived" status. */
sealed class SelriTiaStatus {
    object Default : SelriTiaStatus()
    object Enabled : SelriTiaStatus()
    object Disabled : SelriTiaStatus()
    object Archived : SelriTiaStatus()
}
