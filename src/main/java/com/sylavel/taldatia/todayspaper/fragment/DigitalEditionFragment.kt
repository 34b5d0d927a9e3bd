/*
 * Builds the Today's Paper reader, a TodaysPaperFragment subclass, with its comment-link,
 * maintenance and update settings packed into the fragment arguments. newInstance writes every
 * entry, and reading one back needs the matching key and type.
 */
package com.sylavel.taldatia.todayspaper.fragment

import android.os.Bundle
import com.sollario.readerui.fragment.TodaysPaperFragment

/**
 * The Today's Paper tab's reader: the newsstand/library of the digital edition, carrying the
 * page-comment (Coral) settings the tab hands on in its arguments.
 */
class DigitalEditionFragment : TodaysPaperFragment() {

    /**
     * Five keys hold strings and three hold booleans; a getter of the wrong type gets that
     * getter's default value.
     */
    companion object {
        const val ARG_TERMS_CONDITION_URL = "termsConditionUrl"
        const val ARG_GUIDELINE_URL = "guidelineUrl"
        const val ARG_SHOW_TERMS_LINK = "showTermsLink"
        const val ARG_SHOW_GUIDELINES_LINK = "showGuidelinesLink"
        const val ARG_MAINTENANCE_MESSAGE = "maintenanceMessage"
        const val ARG_IS_FORCE_UPDATE = "isForceUpdate"
        const val ARG_UPDATE_APP_MESSAGE = "updateAppMessage"
        const val ARG_LINK_TEXT_WORD = "linkTextWord"

        fun newInstance(
            termsConditionUrl: String,
            guidelineUrl: String,
            showTermsLink: Boolean,
            showGuidelinesLink: Boolean,
            maintenanceMessage: String,
            isForceUpdate: Boolean,
            updateAppMessage: String,
            linkTextWord: String
        ): DigitalEditionFragment = DigitalEditionFragment().apply {
            // The bundle is set on the new, unattached instance, so Android keeps it across the
            // fragment's recreation.
            arguments = Bundle().apply {
                putString(ARG_TERMS_CONDITION_URL, termsConditionUrl)
                putString(ARG_GUIDELINE_URL, guidelineUrl)
                putBoolean(ARG_SHOW_TERMS_LINK, showTermsLink)
                putBoolean(ARG_SHOW_GUIDELINES_LINK, showGuidelinesLink)
                putString(ARG_MAINTENANCE_MESSAGE, maintenanceMessage)
                putBoolean(ARG_IS_FORCE_UPDATE, isForceUpdate)
                putString(ARG_UPDATE_APP_MESSAGE, updateAppMessage)
                putString(ARG_LINK_TEXT_WORD, linkTextWord)
            }
        }
    }
}
