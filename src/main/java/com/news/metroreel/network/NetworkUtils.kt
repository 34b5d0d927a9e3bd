package com.news.metroreel.network

import java.io.IOException
import retrofit2.HttpException

object NetworkUtils {

    /**
     * Runs [apiCall] and never throws: IOException becomes NetworkError, an HTTP error keeps its
     * status code, anything else becomes GenericError.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): ResultWrapper<T> =
        try {
            ResultWrapper.Success(apiCall())
        } catch (e: IOException) {
            ResultWrapper.NetworkError(e.message)
        } catch (e: HttpException) {
            ResultWrapper.GenericError(e.code(), e.response()?.errorBody()?.string())
        } catch (e: Throwable) {
            ResultWrapper.GenericError(error = e.message)
        }
}
