package com.sylavel.handset.utils

import android.content.Context
import com.news.analytics.NielsenManager

/**
 * Where the Nielsen measurement page is: the opt-out page of the Nielsen SDK, or null while the
 * SDK is not started.
 */
class NielsenConfig(private val context: Context) {

    val url: String?
        get() = NielsenManager.getInstance(context.applicationContext).getOptOutURL()
}
