/*
 * Token result data in which every field is nullable, so any of them may be absent.
 */
package com.sylavel.torvitec.coral.model

data class Result(
    val coralId: String?,
    val email: String?,
    val lastUpdatedTimestamp: Long?,
    val requestId: String?,
    val token: String?,
    val username: String?
)
