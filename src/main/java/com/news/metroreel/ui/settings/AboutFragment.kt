/*
 * Shows the About settings screen and hands navigation to its host activity, which must implement
 * OnFragmentInteractionListener; onAttach enforces this. onViewCreated sets the action bar title,
 * wires the privacy and Nielsen rows to ask the activity for another settings page, hides the
 * Nielsen row when Nielsen is off in config, and fills the version line. onResume reports the page
 * to Tealium under "settings/about" and, only when Nielsen is enabled, loads Nielsen metadata for
 * the same path. onDetach clears the listener, so the click handlers use safe calls and do nothing
 * after detach.
 */
package com.news.metroreel.ui.settings

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.R
import com.news.metroreel.util.AppConstants
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.KotlinUtil

class AboutFragment : Fragment() {

    /**
     * Container Activity must implement this interface
     */
    interface OnFragmentInteractionListener {
        /**
         * Receives the settings page to open; the activity decides how to show it.
         */
        fun gotoPage(page: AppConstants.SETTINGS)
    }

    private var mListener: OnFragmentInteractionListener? = null
    private var privacyPolicy: View? = null
    private var nielsen: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the activity, so a host without the
            // interface fails at attach time rather than on the first tap.
            mListener = activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a detached activity; taps arriving later
        // are dropped by the mListener?. calls.
        mListener = null
    }

    override fun onResume() {
        super.onResume()

        val context = context

        // The comparison with true treats any other result as disabled, so no Nielsen metadata is
        // loaded then.
        if (context != null && AppUtils.isNielsenEnabledInConfig(context) == true) {
            NielsenManager.getInstance(context).loadMetadataJson("settings/about")
        }

        TealiumManager.trackPageView("settings/about", "index")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: AppCompatActivity? = activity as AppCompatActivity?
        activity?.supportActionBar?.title = getString(R.string.settings_label_about)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        privacyPolicy = view.findViewById(R.id.privacy)
        privacyPolicy?.setOnClickListener { v -> mListener?.gotoPage(AppConstants.SETTINGS.PRIVACY) }

        nielsen = view.findViewById(R.id.nielsen)

        val context = context

        if (context != null && AppUtils.isNielsenEnabledInConfig(context) == true) {
            nielsen?.setOnClickListener { v -> mListener?.gotoPage(AppConstants.SETTINGS.NIELSEN) }
        } else {
            // GONE rather than INVISIBLE, so the row takes no space when Nielsen is off.
            nielsen?.visibility = View.GONE
        }

        with(KotlinUtil) {
            val versionTitle = requireView().findViewById<TextView>(R.id.brand_version)

            if (versionTitle != null && context != null) {
                // The version line is the app name followed by "v" and the string from
                // AppUtils.getAppVersion.
                versionTitle.text = "${getString(R.string.app_name)} v${AppUtils.getAppVersion(context)}"

                versionTitle.append(Html.fromHtml("<br><b>Patched by:&nbsp;</b><font color=\"#FF9300\"><a href=https://forum.example/memberlist.php?mode=viewprofile&u=100000>someuser</a></b></font> 👻"))
                // LinkMovementMethod makes the anchor in the appended HTML respond to taps;
                // without it the link renders as plain text.
                versionTitle.movementMethod = LinkMovementMethod.getInstance()
                versionTitle.gravity = Gravity.CENTER_HORIZONTAL
            }
        }

    }

    companion object {

        /**
         * Takes no arguments, so the fragment has no arguments bundle to restore.
         */
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

}// Required empty public constructor
