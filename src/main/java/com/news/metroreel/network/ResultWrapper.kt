package com.news.metroreel.network

/**
 * Outcome of [NetworkUtils.safeApiCall]: the call's value, or the error it ended with.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class NetworkError(val error: String? = null) : ResultWrapper<Nothing>()
    data class GenericError(val code: Int? = null, val error: String? = null) : ResultWrapper<Nothing>()
}
