package com.news.metroreel.comments.frames

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.news.metroreel.ui.settings.MELoginActivity
import com.sylavel.api.auth.AuthAPI

/**
 * Liking, flagging and replying need a signed-in reader: true when the reader is signed in;
 * otherwise the login screen opens and the action waits for the next tap.
 */
fun handleLogin(viewHolder: RecyclerView.ViewHolder, authAPI: AuthAPI): Boolean {
    if (authAPI.isAuthenticated) return true
    val context = viewHolder.itemView.context
    context.startActivity(Intent(context, MELoginActivity::class.java))
    return false
}

/** The same check called on the holder (its JVM name differs from the two-argument form's). */
@JvmName("handleLoginOnHolder")
fun RecyclerView.ViewHolder.handleLogin(authAPI: AuthAPI): Boolean = handleLogin(this, authAPI)
