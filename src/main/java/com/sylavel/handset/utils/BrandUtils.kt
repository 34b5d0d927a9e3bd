package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.heraldsun.R

object BrandUtils {

    /** The brand name the app reports to analytics. */
    @JvmStatic
    fun getBrand(context: Context): String = context.getString(R.string.analytics_brand_name)
}
