package com.sylavel.handset.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

object DeviceInfo {

    /** Opens the given activity of this app from any context. */
    @JvmStatic
    fun startActivity(context: Context, activity: KClass<out Activity>) {
        val intent = Intent(context, activity.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
