/*
 * Gathers the app's status icons into one data class: each field defaults to an IconToken that
 * pairs a dotted id with a style built from a filled and an outline drawable. The companion
 * constants repeat those ids, so code can name a token without an instance. copy() can replace one
 * token while the rest keep their defaults.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * Each default id is built from BASE, not from the namespace argument, so passing another
 * namespace leaves every token id under "icon.status". iconStyle gets the _filled drawable first
 * and the _outline one second.
 */
data class StatusIcon(
    override val namespace: String = NAMESPACE,
    val error: IconToken = IconToken(
        "${BASE}.error",
        iconStyle(
            R.drawable.ic_status_error_filled,
            R.drawable.ic_status_error_outline
        )
    ),
    val warning: IconToken = IconToken(
        "${BASE}.warning",
        iconStyle(
            R.drawable.ic_status_warning_filled,
            R.drawable.ic_status_warning_outline
        )
    ),
    val success: IconToken = IconToken(
        "${BASE}.success",
        iconStyle(
            R.drawable.ic_status_success_filled,
            R.drawable.ic_status_success_outline
        )
    ),
    val info: IconToken = IconToken(
        "${BASE}.info",
        iconStyle(
            R.drawable.ic_status_info_filled,
            R.drawable.ic_status_info_outline
        )
    ),
    val breaking: IconToken = IconToken(
        "${BASE}.breaking",
        iconStyle(
            R.drawable.ic_status_breaking_filled,
            R.drawable.ic_status_breaking_outline
        )
    ),
    val offline: IconToken = IconToken(
        "${BASE}.offline",
        iconStyle(
            R.drawable.ic_status_offline_filled,
            R.drawable.ic_status_offline_outline
        )
    )
) : Namespace {
    companion object {
        const val NAMESPACE = "icon.status"
        private const val BASE = NAMESPACE

        /**
         * Each id is NAMESPACE plus a suffix: "icon.status" + ".error" gives "icon.status.error",
         * the same text as the default error token's id.
         */
        const val ERROR = "${BASE}.error"
        const val WARNING = "${BASE}.warning"
        const val SUCCESS = "${BASE}.success"
        const val INFO = "${BASE}.info"
        const val BREAKING = "${BASE}.breaking"
        const val OFFLINE = "${BASE}.offline"
    }
}
