/*
 * Supplies an advertising id for a context as an RxJava Single.
 */
package com.sylavel.newskit.ads

import android.content.Context
import io.reactivex.Single

interface AdInfoProvider {

    fun getAdvertisingId(context: Context): Single<String>
}
