/*
 * Shows an error message on behalf of the given fragment.
 */
package com.news.screens.ui.theater.fragment.error

import androidx.fragment.app.Fragment

interface TheaterErrorHandler {
    fun show(fragment: Fragment, message: String)
}
