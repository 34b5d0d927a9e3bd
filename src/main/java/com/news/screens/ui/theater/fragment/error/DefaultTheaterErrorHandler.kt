package com.news.screens.ui.theater.fragment.error

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Default implementation of a [TheaterErrorHandler] which will show a snackbar with the error
 * message or optionally show an alert dialog with the error message
 * @property show will show the snackbar with [DefaultTheaterErrorHandler.showAsSnackbar]
 */
open class DefaultTheaterErrorHandler : TheaterErrorHandler {

    /**
     * Responsible for displaying the error message to the user
     * @see [showAsSnackbar] and [showAsAlertDialog] for displaying the errors in different ways
     */
    override fun show(fragment: Fragment, message: String) {
        // The snackbar is the default. Subclasses can override this to use showAsAlertDialog
        // instead.
        showAsSnackbar(fragment, message)
    }

    protected open fun showAsAlertDialog(fragment: Fragment, message: String) {
        // showNow commits synchronously, so it throws if the child manager has already saved
        // state. Each call adds another dialog under the same tag.
        createErrorFragment(message).showNow(fragment.childFragmentManager, TAG_THEATER_ERROR_DIALOG_FRAGMENT)
    }

    open fun showAsSnackbar(fragment: Fragment, message: String, length: Int = Snackbar.LENGTH_SHORT) {
        createSnackbar(fragment, message, length).show()
    }

    open fun createSnackbar(
        fragment: Fragment,
        message: String,
        length: Int = Snackbar.LENGTH_SHORT
    ): Snackbar {
        // requireView throws when the fragment has no view, such as before onCreateView or after
        // onDestroyView.
        return Snackbar.make(fragment.requireView(), message, length)
    }

    open fun createErrorFragment(message: String): DialogFragment {
        val errorFragment = DefaultTheaterErrorFragment()
        val errorParams = TheaterErrorFragmentParams.Simple(message)

        return errorFragment.withArguments(errorParams)
    }


    companion object {
        const val TAG_THEATER_ERROR_DIALOG_FRAGMENT = "TAG_THEATER_ERROR_DIALOG_FRAGMENT"
    }
}
