/*
 * Adds a router helper that opens a screen for a result, returning true only when the route is
 * handled. It first lets a TheaterActivity handle the route. Otherwise it builds a screen intent
 * when the id is among the given screen ids, and launches it only if some activity can resolve it.
 */
package com.sylavel.newscomau.app.extensions

import android.app.Activity
import android.os.Bundle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.Util
import com.sylavel.newskit.ui.RouterImpl
import timber.log.Timber

fun RouterImpl.goToScreenStartActivityForResult(
    context: Activity,
    screenIds: List<String>,
    screenId: String,
    colorStyles: Map<String, ColorStyle>,
    theaterId: String,
    type: String,
    title: String?,
    extras: Bundle?
): Boolean {
    // the theater handles the route itself when it can
    if (context is TheaterActivity &&
        context.handleScreenRoute(screenId, theaterId)
    ) {
        return true
    }

    if (screenIds.contains(screenId)) {
        var intent = intentHelper.createScreenIntent(
            type,
            screenIds,
            colorStyles,
            screenId,
            theaterId,
            title, extras
        )
        if (intent != null) {
            if (Util.isIntentSafe(intent, context)) {
                // The calling activity's onActivityResult sees request code 1006.
                context.startActivityForResult(intent, 1006)
                return true
            } else {
                Timber.e("No activity available to handle this intent")
            }
        }
    } else {
        // If goToScreen is called with a screen id not in the path, then just return false
        return false
    }
    // Reached when no intent was built or none could be resolved.
    return false
}
