/*
 * Holds a nullable Long total, so a missing total stays distinct from zero.
 */
package com.sylavel.coraltalk.model

data class Reaction(
    val total: Long?
)
