/*
 * Returns a view updater that shows the fragment container only while the activity has a custom
 * title, and otherwise sets it to GONE.
 */
package com.sylavel.handset

import android.view.View
import androidx.fragment.app.FragmentContainerView

@Suppress("FunctionName")
internal fun FragmentContainerVisibility(
    activity: SettingsActivityV2
): (FragmentContainerView) -> Unit {
    return { view ->
        view.visibility = if (activity.hasCustomTitle()) View.VISIBLE else View.GONE
    }
}
