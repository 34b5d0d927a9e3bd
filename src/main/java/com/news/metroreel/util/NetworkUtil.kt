package com.news.metroreel.util

import android.net.Uri

object NetworkUtil {

    /** The url with its host replaced by [host]; a url without a host is returned as it is. */
    @JvmStatic
    fun replaceHostInUrl(url: String, host: String): String {
        val uri = Uri.parse(url)
        return if (uri.host.isNullOrEmpty()) url else uri.buildUpon().authority(host).build().toString()
    }
}
