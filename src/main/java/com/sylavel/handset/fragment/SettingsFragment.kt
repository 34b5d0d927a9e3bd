/*
 * Inflates the settings layout, appends the debug rows under it, then binds each row to one
 * SettingsPage. Every click is forwarded to the host, which opens the page itself. The only state
 * kept is the listener, held from attach to detach.
 */
package com.sylavel.handset.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.DebugSettingsBinding
import com.sylavel.handset.utils.SettingsPage
import com.sylavel.heraldsun.R

/**
 * The legacy settings list: each row asks the host (a SettingsPageListener) to open its page; the
 * debug rows below open the CAPI-id and long-form dialogs and the A/B-testing variants screen. A
 * page given at creation ("goto_page") is opened at once on a fresh start.
 */
class SettingsFragment : Hilt_SettingsFragment() {

    private var listener: SettingsPageListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SettingsPageListener; otherwise this cast throws when the
        // fragment attaches.
        listener = context as SettingsPageListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false) as LinearLayout
        // Inflated against the list for its layout params but not attached, then added last, so
        // the debug rows sit below the regular ones.
        val debugView = inflater.inflate(R.layout.debug_settings, view, false)
        val debug = DebugSettingsBinding.bind(debugView)
        view.addView(debugView)
        // The listener is read when the click happens, so a click after detach does nothing.
        mapOf(
            view.findViewById<View>(R.id.about) to SettingsPage.ABOUT,
            view.findViewById<View>(R.id.notification) to SettingsPage.NOTIFICATION,
            view.findViewById<View>(R.id.text_size) to SettingsPage.FONT_SIZE,
            view.findViewById<View>(R.id.terms_condition) to SettingsPage.TERMS,
            view.findViewById<View>(R.id.faq) to SettingsPage.FAQ,
            debug.capiId to SettingsPage.CAPI,
            debug.longForm to SettingsPage.LONG_FORM,
            debug.abTesting to SettingsPage.AB_TESTING_VARIANTS,
        ).forEach { (row, page) -> row.setOnClickListener { listener?.onSettingsPageSelected(page) } }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null, so nothing opens; skipping a non-null savedInstanceState
        // keeps a re-created fragment from opening the page a second time.
        val page = arguments?.getSerializable(ARG_PAGE) as SettingsPage?
        if (page != null && savedInstanceState == null) {
            listener?.onSettingsPageSelected(page)
        }
    }

    interface SettingsPageListener {
        fun onSettingsPageSelected(settingsPage: SettingsPage)
    }

    companion object {
        private const val ARG_PAGE = "goto_page"

        /**
         * newInstance(null) stores null, which opens no page.
         */
        @JvmStatic
        fun newInstance(page: SettingsPage?) = SettingsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PAGE, page) }
        }
    }
}
