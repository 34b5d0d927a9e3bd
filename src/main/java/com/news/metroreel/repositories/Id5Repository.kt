/*
 * Exposes ID5 lookups and Snowplow events as flows that each emit one ResultWrapper. Each method
 * checks whether its service was injected: if so, the request goes through
 * NetworkUtils.safeApiCall, and if not, a GenericError is emitted.
 */
package com.news.metroreel.repositories

import com.news.metroreel.model.id5.Id5RequestBody
import com.news.metroreel.model.id5.Id5Response
import com.news.metroreel.model.snowplow.SnowplowRequestBody
import com.news.metroreel.model.snowplow.SnowplowResponse
import com.news.metroreel.network.NetworkUtils
import com.news.metroreel.network.ResultWrapper
import com.news.metroreel.network.id5.Id5Service
import com.news.metroreel.network.id5.SnowplowService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Either service may be null, and each method checks only its own, so a missing Snowplow service
 * does not block ID5 requests.
 */
class Id5Repository @Inject constructor(
    private val id5Service: Id5Service?,
    private val snowplowService: SnowplowService?
) {
    suspend fun getId5(id5RequestBody: Id5RequestBody): Flow<ResultWrapper<Id5Response>> {
        return if (id5Service != null) {
            // The flow builder is cold, so the request runs only when the returned flow is
            // collected, and runs again on each new collection.
            flow { emit(NetworkUtils.safeApiCall {
                id5Service.getId5(id5RequestBody) }
            ) }
        } else {
            // Without a service, no request is attempted, and the caller gets one GenericError
            // instead of an exception.
            flow { emit(ResultWrapper.GenericError(error = "ID5Service is null. Make sure id5 url is received in firebase config")) }
        }
    }

    suspend fun sendSnowplowEvent(requestBody: SnowplowRequestBody): Flow<ResultWrapper<SnowplowResponse>> {
        return if (snowplowService != null) {
            flow { emit(NetworkUtils.safeApiCall {
                snowplowService.snowplowEvent(requestBody) }
            ) }
        } else {
            flow { emit(ResultWrapper.GenericError(error = "SnowplowService is null. Make sure snowplow url is received in firebase config")) }
        }
    }
}
