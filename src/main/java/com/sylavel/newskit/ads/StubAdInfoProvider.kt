/*
 * Supplies an advertising id as one fixed value, emitted at once without querying any device
 * service.
 */
package com.sylavel.newskit.ads

import android.content.Context

import io.reactivex.Single

object StubAdInfoProvider: AdInfoProvider {

    override fun getAdvertisingId(context: Context): Single<String> = Single.just("")
}
