/*
 * Mutable, nullable ban and suspension flags, both defaulting to false, plus an optional
 * suspension period.
 */
package com.sylavel.coraltalk.model

data class UserCommentsStatus(
    var isBanned: Boolean? = false,
    var isSuspended: Boolean? = false,
    var suspensionPeriod: String? = null
) {

    /**
     * A null flag counts as not set.
     */
    fun getUserBanStatus(): Boolean { return isBanned == true || isSuspended == true }
}
