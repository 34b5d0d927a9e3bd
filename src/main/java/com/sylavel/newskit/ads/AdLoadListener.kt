/*
 * Callback that reports only whether an ad loaded, with no error details.
 */
package com.sylavel.newskit.ads

interface AdLoadListener {

    fun onSuccess()

    fun onError()
}
