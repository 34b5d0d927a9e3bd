/*
 * Pairs a list of current status strings with suspension details.
 */
package com.sylavel.coraltalk.model

data class Status(
    val current: List<String>,
    val suspension: Suspension
)
