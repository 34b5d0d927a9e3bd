/*
 * Shows one checkbox per host from HostUtil and lets only one be checked at a time. It also shows
 * a custom server URL field and a restart entry that stays hidden until something changes.
 * Choosing a host saves its id in HostUtil, unchecks the other boxes and notifies the callback.
 * Tapping restart waits briefly, then relaunches the process into the given activity. Each
 * checkbox gets its order as it is added to the category, so that order equals its position in the
 * host list and serves as the index back into it.
 */
package com.news.screens.hostconfigutil.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.jakewharton.processphoenix.ProcessPhoenix
import com.news.screens.hostconfigutil.HostUtil
import com.news.screens.hostconfigutil.R

/**
 * PreferenceFragment for switching between host endpoints
 */
class HostEndpointUtilPreferenceFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

    /**
     * Set only by newInstance and not kept in the arguments, so it is null after the system
     * recreates the fragment.
     */
    private var hostConfigUtilCallback: HostConfigUtilCallback? = null

    /**
     * One checkbox per host, in host-list order, built in createCheckboxPreferences.
     */
    private lateinit var apiCheckBoxPreferences: List<CheckBoxPreference>
    /**
     * The box that is checked now; onPreferenceChange uses it to refuse unchecking.
     */
    private lateinit var selectedPreference: Preference
    private var restartActivityClass: Class<*>? = null

    interface OnRestartListener {
        fun onRestart()
        fun onRestartFailed()
    }

    var onRestartListener: OnRestartListener? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Read back from the arguments, so that a fragment recreated by the system still restarts.
        restartActivityClass = arguments?.getSerializable(ARG_RESTART_ACTIVITY_CLASS) as Class<*>?
        addPreferencesFromResource(R.xml.host_util_preferences)

        // Hidden at first and shown only after a host or URL change, so a restart is offered only
        // when there is something to apply.
        restartPreference.apply {
            isVisible = false
            setOnPreferenceClickListener {
                val activityClass = restartActivityClass
                // Without an activity class nothing restarts; the listener is only told it failed.
                if (activityClass != null) {
                    onRestartListener?.onRestart()
                    startRestartTimer(activityClass)
                } else {
                    onRestartListener?.onRestartFailed()
                }
                true
            }
        }

        // Safe call because the lookup returns null when the screen has no preference with that
        // key.
        localServerUrlPreference?.setOnPreferenceChangeListener { _, newValue ->
            restartPreference.isVisible = true
            // Saved at once, but it affects currentHostUrl only while a LocalHostModel host is
            // current.
            HostUtil.getInstance().customHostUrl = newValue as String
            true
        }

        // A new category added after the XML preferences, which holds the host checkboxes.
        val preferenceCategory = PreferenceCategory(preferenceScreen.context).apply {
            isIconSpaceReserved = false
        }
        preferenceScreen.addPreference(preferenceCategory)
        createCheckboxPreferences(preferenceCategory)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so that a pending restart tap no longer calls back into a host that has
        // detached.
        onRestartListener = null
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Refusing to uncheck the selected box keeps exactly one host checked.
        if (preference == selectedPreference && newValue == false) {
            return false
        }

        // For example, picking the box with order 2 unchecks boxes 0 and 1. Setting isChecked in
        // code does not run this listener again.
        apiCheckBoxPreferences.forEachIndexed { index, checkBoxPreference ->
            // deselect all other checkBoxPreferences except this one
            if (index != preference.order) {
                checkBoxPreference.isChecked = false
            }
        }
        selectedPreference = preference

        // enable restart
        restartPreference.isVisible = true

        // store the selected host
        val hostModel = HostUtil.getInstance().hostList[preference.order]
        HostUtil.getInstance().currentHostId = hostModel.id

        hostConfigUtilCallback?.onHostSelected(hostModel)

        // Returning true lets the tapped box become checked.
        return true
    }

    private fun createCheckboxPreferences(preferenceCategory: PreferenceCategory) {
        val hostUtil = HostUtil.getInstance()

        apiCheckBoxPreferences = hostUtil.hostList.map { hostModel ->
            val checkBoxPreference = CheckBoxPreference(preferenceScreen.context).apply {
                title = hostModel.name
                isIconSpaceReserved = false
                onPreferenceChangeListener = this@HostEndpointUtilPreferenceFragment
                // Reads HostUtil's stored id; the box that matches it is recorded as
                // selectedPreference below.
                isChecked = hostModel.selected
            }

            preferenceCategory.addPreference(checkBoxPreference)

            if (checkBoxPreference.isChecked) {
                selectedPreference = checkBoxPreference
            }

            checkBoxPreference
        }
    }

    private val localServerUrlPreference get() =  preferenceScreen.findPreference<Preference>(getString(R.string.host_config_pref_server))

    /**
     * Relies on the restart entry being the first preference in host_util_preferences.
     */
    private val restartPreference: Preference get() =  preferenceScreen.getPreference(0)

    /**
     * Created lazily on the first restart tap; the no-argument Handler binds to the looper of the
     * thread that creates it.
     */
    private val restartTimer: Handler by lazy {
        Handler()
    }

    private fun restartActivity(restartActivityClass: Class<*>) {
        stopRestartTimer()
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            setClass(requireContext(), restartActivityClass)
            // A new task with the old task cleared starts the relaunched activity on a fresh back
            // stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        // ProcessPhoenix kills the app process and starts a new one with this intent.
        ProcessPhoenix.triggerRebirth(requireContext(), intent)
    }

    private fun startRestartTimer(restartActivityClass: Class<*>) {
        // Cancels any pending restart first, so repeated taps within the delay lead to one
        // restart.
        stopRestartTimer()
        restartTimer.postDelayed({ restartActivity(restartActivityClass) }, RESTART_DELAY)
    }

    private fun stopRestartTimer() {
        restartTimer.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Delay in milliseconds before the restart.
         */
        private const val RESTART_DELAY = 500L
        private const val ARG_RESTART_ACTIVITY_CLASS = "restart_activity_class"

        fun newInstance(hostConfigUtilCallback: HostConfigUtilCallback? = null, restartActivityClass: Class<*>? = null): HostEndpointUtilPreferenceFragment  =
            HostEndpointUtilPreferenceFragment().apply {
                this.hostConfigUtilCallback = hostConfigUtilCallback
                this.restartActivityClass = restartActivityClass
                // Stored in the arguments so that onCreatePreferences can read it back after the
                // system recreates the fragment.
                arguments = Bundle().apply { putSerializable(ARG_RESTART_ACTIVITY_CLASS, restartActivityClass) }
            }
    }
}
