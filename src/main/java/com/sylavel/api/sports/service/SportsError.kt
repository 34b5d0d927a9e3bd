package com.sylavel.api.sports.service

/**
 * Why a sports data request failed.
 */
class SportsError @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
