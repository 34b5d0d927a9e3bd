package com.news.screens.util.styles

import android.app.Application
import android.content.res.Configuration

/**
 * Tells whether the app shows in night mode.
 */
open class UiModeHelper(private val application: Application) {
    open fun isDarkModeOn(): Boolean =
        application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
