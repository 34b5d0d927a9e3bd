/*
 * Builds the alert-topic screen in code, with no layout file: one switch per item from
 * LocalConfig, checked when its key is among the tags AppPreferences holds, and each toggle adds
 * or removes that key. The tags are read once, when the view is made; after that, each switch's
 * state is kept only by its own listener.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.SwitchCompat
import com.sylavel.handset.notification.LocalConfig
import com.sylavel.handset.utils.AppPreferences

/**
 * The push-alert topics of res/raw/notification_config.json, one switch each; a switched-on topic
 * is one of the reader's Marketing Cloud tags.
 */
class NotificationFragment : Hilt_NotificationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tags = AppPreferences.getMarketingCloudTags(context)
        // Switches appear in the order LocalConfig returns the items.
        LocalConfig.getNotificationItems(context).forEach { item ->
            list.addView(SwitchCompat(context).apply {
                text = item.name
                tag = item.key
                // The checked state is set before the listener is attached, so restoring a stored
                // tag does not fire an add or remove call.
                isChecked = tags.contains(item.key)
                setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        AppPreferences.addMarketingCloudTag(context, item.key)
                    } else {
                        AppPreferences.removeMarketingCloudTag(context, item.key)
                    }
                }
            })
        }
        // A ScrollView takes a single direct child, so the switches go into one vertical
        // LinearLayout that can then scroll when the topics outgrow the screen.
        return ScrollView(context).apply { addView(list) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NotificationFragment()
    }
}
