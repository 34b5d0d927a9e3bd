/*
 * Click action that asks the activity to open the TERMS about option.
 */
package com.sylavel.handset

import com.sylavel.handset.utils.AboutOption

class OpenTermsAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openAboutOption(AboutOption.TERMS)
}
