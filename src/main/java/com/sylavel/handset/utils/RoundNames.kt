/*
 * Returns the rounds' names in input order, and @JvmStatic lets Java call it statically.
 */
package com.sylavel.handset.utils

import com.sylavel.api.sports.model.Round

object RoundNames {
    @JvmStatic
    fun getRoundNames(round: List<Round>): List<String> {
        return round.map { it.name }
    }
}
