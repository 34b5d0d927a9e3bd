package com.news.metroreel.util

import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitor
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.util.TypefaceCache
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.TextStyleHelperImpl

/**
 * The ME app's text style helper (the @Metros TextStyleHelper of ApplicationModule): ScreenKit's
 * styling of text views with the app's colours, typefaces and link handling.
 */
class METextStyleHelperImpl(
    colorStyleHelper: ColorStyleHelper,
    typefaceCache: TypefaceCache,
    intentHelper: IntentHelper,
    actionModeMonitor: ActionModeMonitor
) : TextStyleHelperImpl(colorStyleHelper, typefaceCache, intentHelper, actionModeMonitor)
