/*
 * Shared singleton dialog listener passing the dialog and pressed button code to
 * handleDialogClick.
 */
package com.news.metroreel.ui.onboarding

import android.content.DialogInterface

object MEMyNewsSetupDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MEMyNewsSetupActivity.handleDialogClick(dialog, which)
    }
}
