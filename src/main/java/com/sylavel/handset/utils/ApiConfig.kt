package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.heraldsun.R

object ApiConfig {
    /**
     * The recommendation service under the environment's base domain (the personalisation_url
     * setting); the environment is the one the base domain already stands for.
     */
    @JvmStatic
    fun getPersonalisationUrl(context: Context, parentEnvironment: Int, useStaging: Boolean): String =
        String.format(context.getString(R.string.personalisation_url), AppUtils.getBaseDomain(context))
}
