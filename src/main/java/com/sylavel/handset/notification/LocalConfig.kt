package com.sylavel.handset.notification

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.heraldsun.R

/**
 * The push-notification topics the app offers, read from res/raw/notification_config.json. An
 * item's priority is the notification-config version that added or changed it.
 */
object LocalConfig {

    data class NotificationItem(
        val name: String,
        val key: String,
        val blurb: String,
        val priority: Int,
        val initialState: Boolean,
        /** A topic the reader is not offered; it is left out of the reported notification states. */
        val hide: Boolean = false
    )

    @JvmStatic
    fun getNotificationItems(context: Context): List<NotificationItem> {
        val json = context.resources.openRawResource(R.raw.notification_config).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, object : TypeToken<List<NotificationItem>>() {}.type)
    }

    /**
     * True when an item is newer than the migration version the reader has gone through; -1 (none
     * recorded, a fresh install) needs no migration.
     */
    @JvmStatic
    fun notificationNeedsMigration(context: Context, migrationVersion: Int): Boolean =
        migrationVersion >= 0 && getNotificationItems(context).any { it.priority > migrationVersion }
}
