/*
 * Builds AlertDialogs themed with R.style.DialogStyle and shows them straight away. Each function
 * sets the title, message and buttons, then calls show(). None of them returns the dialog, so a
 * caller cannot dismiss it or keep a reference to it. The context must be able to host a dialog.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.sylavel.newscomau.app.R

object DialogUtils {

    /**
     * Shows Alert dialog with Positive Button. Negative button is Optional
     */
    fun showAlertWithNegativeButton(
        context: Context,
        title: Int,
        message: Int,
        negativeButtonText: Int? = R.string.cancel,
        positiveButtonText: Int? = android.R.string.ok,
        onCancelClickListener: DialogInterface.OnClickListener? = null,
        onOkClickListener: DialogInterface.OnClickListener? = null
    ) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.DialogStyle)
            .setTitle(title)
            .setMessage(message)
        // Passing null for a button text leaves that button out. For example, negativeButtonText =
        // null gives a dialog with only a positive button, and passing both as null gives a dialog
        // with no buttons.
        if (positiveButtonText != null)
            // With a null listener the button still closes the dialog, and no further action runs.
            dialogBuilder.setPositiveButton(positiveButtonText, onOkClickListener)
        if (negativeButtonText != null)
            dialogBuilder.setNegativeButton(negativeButtonText, onCancelClickListener)
        // show() creates the dialog and displays it in one step.
        dialogBuilder.show()
    }

    /**
     * Shows Alert dialog with Positive Button only.
     */
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        onOkClickListener: DialogInterface.OnClickListener?
    ) {
        // Overload for literal strings, with an OK button labelled by the platform's string.
        AlertDialog.Builder(context, R.style.DialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onOkClickListener)
            .show()
    }


    /**
     * Shows Alert dialog with Positive Button only.
     */
    fun showAlert(
        context: Context,
        title: Int,
        message: Int,
        onOkClickListener: DialogInterface.OnClickListener?
    ) {
        // Same dialog, but the title and message are string resource ids.
        AlertDialog.Builder(context, R.style.DialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onOkClickListener)
            .show()
    }
}
