package selritia.utils

import selritia.events.SelriTiaStatus

/** Maps a live coverage status text ("enabled", "disabled", "archived", any case) to its state. */
object CoverageStatusMapper {
    fun map(status: String?): SelriTiaStatus = when (status?.lowercase()) {
        "enabled" -> SelriTiaStatus.Enabled
        "disabled" -> SelriTiaStatus.Disabled
        "archived" -> SelriTiaStatus.Archived
        else -> SelriTiaStatus.Default
    }
}
