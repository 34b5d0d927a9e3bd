/*
 * Holds the system icons in a data class built the same way as the status set: each field defaults
 * to an IconToken that pairs an id under "icon.system" with a style from a filled and an outline
 * drawable. Companion constants repeat those ids, so the ids can be used without an instance, and
 * copy() can swap single tokens.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * Token ids come from BASE, so a custom namespace argument changes only the namespace field and
 * never the ids.
 */
data class SystemIcon(
    override val namespace: String = NAMESPACE,
    val notification: IconToken = IconToken(
        "${BASE}.notification",
        iconStyle(
            R.drawable.ic_system_notification_filled,
            R.drawable.ic_system_notification_outline
        )
    ),
    val user: IconToken = IconToken(
        "${BASE}.user",
        iconStyle(
            R.drawable.ic_system_user_filled,
            R.drawable.ic_system_user_outline
        )
    ),
    val settings: IconToken = IconToken(
        "${BASE}.settings",
        iconStyle(
            R.drawable.ic_system_settings_filled,
            R.drawable.ic_system_settings_outline
        )
    ),
    val filter: IconToken = IconToken(
        "${BASE}.filter",
        iconStyle(
            R.drawable.ic_system_filter_filled,
            R.drawable.ic_system_filter_outline
        )
    )
) : Namespace {
    companion object {
        const val NAMESPACE = "icon.system"
        private const val BASE = NAMESPACE

        /**
         * For example, NOTIFICATION is "icon.system.notification", the same as the default
         * notification token's id.
         */
        const val NOTIFICATION = "${BASE}.notification"
        const val USER = "${BASE}.user"
        const val SETTINGS = "${BASE}.settings"
        const val FILTER = "${BASE}.filter"
    }
}
