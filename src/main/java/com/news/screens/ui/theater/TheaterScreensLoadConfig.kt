/*
 * Mutable load setting for theater screens; offScreenLoadLimit defaults to 1.
 */
package com.news.screens.ui.theater

open class TheaterScreensLoadConfig(
        var offScreenLoadLimit: Int = 1)
