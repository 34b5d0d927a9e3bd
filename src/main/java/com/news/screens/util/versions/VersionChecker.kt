/*
 * Wraps SDK_INT comparisons in open methods, so a subclass can override what each check answers.
 */
package com.news.screens.util.versions

import android.os.Build

/**
 * Tells which Android version the device runs.
 */
open class VersionChecker {
    /**
     * True from API level 23 upward.
     */
    open fun isMarshmallowOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * True from API level 26 upward.
     */
    open fun isOreoOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * True from API level 29 upward.
     */
    open fun isQOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
