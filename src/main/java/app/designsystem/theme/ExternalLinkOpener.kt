package app.designsystem.theme

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens a link outside the app, in whatever app the system picks for it (a browser for web pages).
 * A link that no app can open is only logged.
 */
object ExternalLinkOpener {
    fun open(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("ExternalLinkOpener", "No app can open $uri", e)
        }
    }
}
