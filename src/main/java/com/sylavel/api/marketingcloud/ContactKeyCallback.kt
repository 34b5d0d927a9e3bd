/*
 * Retrofit callback that settles a CompletableDeferred with the contact-key string, so a coroutine
 * can await the result of an asynchronous call.
 */
package com.sylavel.api.marketingcloud

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ContactKeyCallback(private val deferred: CompletableDeferred<String?>) :
    Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Every other outcome completes with null rather than an exception.
        if (response.isSuccessful && response.code() == 200) {
            // CRLF pairs are stripped from the body, and a null body yields null.
            deferred.complete(response.body()?.replace("\r\n", ""))
        } else {
            deferred.complete(null)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        deferred.complete(null)
        t.printStackTrace()
    }
}
