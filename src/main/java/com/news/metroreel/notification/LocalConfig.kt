package com.news.metroreel.notification

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.news.metroreel.R

/**
 * The push-notification topics the settings offer, in their order, read from
 * res/raw/notification_config.json.
 */
object LocalConfig {

    fun getNotificationItems(context: Context): List<NotificationItem> {
        val json = context.resources.openRawResource(R.raw.notification_config).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, object : TypeToken<List<NotificationItem>>() {}.type)
    }
}
