/*
 * Builds a plain-text ACTION_SEND intent carrying the body and subject, wrapped in a system
 * chooser titled with the given title; @file:JvmName fixes the Java class name that holds this
 * function.
 */
@file:JvmName("MEShareFrameMenuActionKt")

package com.news.metroreel.frame.model.menu.action

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

fun Context.createArticleShareIntent(shareProperties: ShareProperties): Intent {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareProperties.text)
        putExtra(Intent.EXTRA_SUBJECT, shareProperties.subject)
    }

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // From API 22 the chooser also gets an IntentSender from a broadcast PendingIntent;
        // request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        val receiver = PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, BroadcastReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        Intent.createChooser(intent, shareProperties.title, receiver.intentSender)
    } else {
        Intent.createChooser(intent, shareProperties.title)
    }
}
