package com.news.screens.repository.network

import io.reactivex.Observable

import kotlinx.coroutines.rx2.rxSingle

/**
 * Implementations supply the suspend calls; get and post wrap them for Rx.
 */
interface Network {
    /**
     * Executes a GET request
     *
     * @param url Desired URL to fetch.
     * @param etag Optional: ETag of the data being requested
     */
    suspend fun getHttpResponse(url: String, etag: String? = null): HttpResponse
    /**
     * Executes a GET request
     *
     * @param url Desired url to perform the request
     * @param etag Optional: ETag of the data being requested
     */
    fun get(url: String, etag: String? = null): Observable<HttpResponse> {
        // The request starts on subscription, on Dispatchers.Default. It emits one response then
        // completes, and a thrown exception becomes onError. Disposing cancels the coroutine.
        return rxSingle {
            getHttpResponse(url, etag)
        }.toObservable()
    }

    /**
     * Executes a POST request
     *
     * @param url Desired url to perform the request.
     * @param etag Optional: ETag of the data being requested
     * @param postBody Body as a string to add to request
     */
    suspend fun postHttpResponse(url: String, etag: String? = null, postBody: String): HttpResponse

    /**
     * Executes a POST request
     *
     * @param url Desired url to perform the request.
     * @param etag Optional: ETag of the data being requested
     * @param postBody Body as a string to add to request
     */
    fun post(url: String, etag: String? = null, postBody: String): Observable<HttpResponse> {
        // Same as get: one emission, errors go to onError, and disposing cancels.
        return rxSingle {
            postHttpResponse(url, etag, postBody)
        }.toObservable()
    }
}
