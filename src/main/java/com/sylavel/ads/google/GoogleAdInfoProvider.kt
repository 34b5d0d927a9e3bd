/*
 * Supplies the Google Play services advertising id as an RxJava Single, emitting an error when the
 * lookup throws.
 */
package com.sylavel.ads.google

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sylavel.newskit.ads.AdInfoProvider
import io.reactivex.Single

open class GoogleAdInfoProvider : AdInfoProvider {

    override fun getAdvertisingId(context: Context): Single<String> = Single.create {
        try {
            // A null info emits nothing, while a null id throws inside the try and reaches
            // onError.
            AdvertisingIdClient.getAdvertisingIdInfo(context)?.run {
                it.onSuccess(id!!)
            }
        } catch (exception: Exception) {
            it.onError(exception)
        }
    }

}
