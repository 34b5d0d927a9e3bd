package com.sylavel.newskit.ui.rating

import android.content.Context
import android.content.SharedPreferences
import com.sylavel.newskit.NKAppConfig

/**
 * The app-rating prompt of a NewsKit app: its config and the preferences it keeps its state in.
 */
open class AppRating(
    protected val context: Context,
    protected val appConfig: NKAppConfig,
    protected val sharedPreferences: SharedPreferences
)
