/*
 * Reads string resources the app module must supply and throws MissingResourceException when the
 * value found is empty.
 */
package com.sylavel.api.auth

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import java.util.MissingResourceException

object AuthUtils {

    fun getString(
        context: Context,
        @StringRes resId: Int,
        resName: String
    ): String {
        val res = context.getString(resId)
        if (res.isEmpty()) {
            throwMissingResourceException(resName)
        }
        return res
    }

    fun getString(
        context: Context,
        @ArrayRes resId: Int,
        resName: String,
        environment: Int
    ): String {
        // environment indexes the string array; an index outside it throws from the array access
        // before the empty check runs.
        val res = context.resources.getStringArray(resId)[environment]
        if (res.isEmpty()) {
            throwMissingResourceException(resName)
        }
        return res
    }

    @Throws(MissingResourceException::class)
    fun throwMissingResourceException(resource: String) {
        throw MissingResourceException(
            "app module should define '$resource' in its string resource file.",
            javaClass.name,
            resource
        )
    }

}
