/*
 * Builds a notification settings screen with one switch for each visible item from LocalConfig.
 * The switches are grouped under headers, and each switch mirrors a registration tag in the
 * Marketing Cloud SDK. onViewCreated waits for the SDK asynchronously, reads the current tags into
 * initialItems and builds the switches, then copies those tags into finalItems. Each toggle writes
 * its tag through AppUtils.setTagState and updates finalItems. onDetach compares the two sets to
 * detect a change and builds a state summary with getStates. Ten quick taps on a group header open
 * a dialog showing the contact key and device id.
 */
package com.news.metroreel.ui.settings

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.R
import com.news.metroreel.notification.LocalConfig
import com.news.metroreel.notification.NotificationItem
import com.news.metroreel.util.AppUtils
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.registration.RegistrationManager

class NotificationFragment : Fragment() {

    /**
     * Tags registered when the screen loaded; compared with finalItems on detach to tell whether
     * the user changed anything.
     */
    private var initialItems: Set<String> = HashSet()
    /**
     * Stays null until the SDK callback has built every switch, so onDetach skips the comparison
     * when the screen is left before the SDK answered.
     */
    private var finalItems: MutableSet<String>? = null
    /**
     * Consecutive header taps; reset to zero by the timer after a second without taps, on reaching
     * ten, and on detach.
     */
    private var tapCount = 0
    /**
     * Posts the delayed reset of tapCount; each tap clears any pending reset before posting a new
     * one.
     */
    private val tapCountTimer = Handler()

//region Overrides

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View =
        pInflater.inflate(R.layout.fragment_notification, pContainer, false)

    override fun onDetach() {
        super.onDetach()
        // The sets count as equal only when each contains the other. For example, initial {a,b}
        // and final {a} fails the second check, so a change is detected.
        if (finalItems != null && !(initialItems.containsAll(finalItems!!) && finalItems!!.containsAll(initialItems))) {
            HashMap<String, Any>().apply {
                // Current state of every visible notification
                put("setting.notification.states", getStates(LocalConfig.getNotificationItems(requireContext())))
                put("setting.notification.default", false)
            }
        }
        // Lets a reattached fragment start header tap counting from zero.
        tapCount = 0
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Only a true result loads the metadata; false or null skips it.
            if (AppUtils.isNielsenEnabledInConfig(it) == true) {
                NielsenManager.getInstance(it).loadMetadataJson("settings/notifications")
            }
        }

        TealiumManager.trackPageView("settings/notifications", "index")
    }

    override fun onViewCreated(pView: View, pSavedInstanceState: Bundle?) {
        super.onViewCreated(pView, pSavedInstanceState)

        (activity as AppCompatActivity?)?.run {
            supportActionBar?.title = getString(R.string.settings_label_notification)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The screen is built inside this callback, which may arrive after the fragment has gone,
        // so the isAdded check stops work on a detached fragment.
        MarketingCloudSdk.requestSdk { sdk ->
            if (!isAdded) {
                return@requestSdk
            }
            val registrationManager = sdk.registrationManager
            initialItems = registrationManager.tags
            val layout: ViewGroup = pView.findViewById(R.id.notification_fragment_container)

            // The content is shown and the progress indicator hidden only once the tags are known.
            layout.visibility = View.VISIBLE
            pView.findViewById<View>(R.id.notification_fragment_progress).visibility = View.GONE

            // The starting value of -1 gives the first visible item a header. After that, a header
            // is added whenever the group differs from the previous visible item's group, so
            // groups 0,0,1 produce two headers.
            var group = -1
            LocalConfig.getNotificationItems(pView.context).forEach { item ->
                if (item.hide) {
                    return@forEach
                }
                if (group != item.group) {
                    group = item.group
                    addGroupHeader(layout, group)
                }
                Switch(pView.context).apply {
                    // The text is the name, a blank line, then the blurb. With the name "News",
                    // the span from 0 to 4 is black, and the rest is gray at 75% size.
                    text = SpannableString("${item.name}\n\n${item.blurb}").apply {
                        // Styling the text. Make sure to adjust positions if UI copy changes.
                        setSpan(ForegroundColorSpan(Color.BLACK), 0, item.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(Color.GRAY), item.name.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(0.75f), item.name.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // The initial state is set before the listener is attached, so it does not
                    // trigger a tag write.
                    isChecked = initialItems.contains(item.key)
                    setOnCheckedChangeListener { _, _ ->
                        if (!AppUtils.setTagState(registrationManager, item.key, this.isChecked)) {
                            this.isChecked = !this.isChecked
                        }
                        // finalItems follows the switch's resulting state, so after a refused
                        // write it matches the reverted switch.
                        if (this.isChecked) {
                            finalItems?.add(item.key)
                        } else {
                            finalItems?.remove(item.key)
                        }
                    }

                    val paddingLeft = this@NotificationFragment.resources.getDimensionPixelSize(R.dimen.settings_notification_switch_padding_left)
                    val paddingRight = this@NotificationFragment.resources.getDimensionPixelSize(R.dimen.settings_notification_switch_padding_right)
                    val paddingVertical = this@NotificationFragment.resources.getDimensionPixelSize(R.dimen.settings_notification_switch_padding_vertical)
                    setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical)

                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@NotificationFragment.resources.getDimensionPixelSize(R.dimen.settings_text_size).toFloat())

                    val minHeight = this@NotificationFragment.resources.getDimensionPixelSize(R.dimen.settings_item_height)
                    layout.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                }

                // A thin divider in the header color follows every switch.
                val delimiterHeight = resources.getDimensionPixelSize(R.dimen.settings_delimiter_height)
                View(pView.context).apply {
                    setBackgroundResource(R.color.settingHeader)
                    layout.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, delimiterHeight)
                }
            }
            // Copied after the switches are built, so finalItems starts equal to initialItems.
            finalItems = HashSet(initialItems)
        }
    }

//endregion

//region Public static

    companion object {

        fun newInstance() = NotificationFragment()

        /**
         * Milliseconds of header inactivity before tapCount resets.
         */
        private const val TAPCOUNT_CANCEL_TIME = 1000
    }
//endregion

//region Implementation

    private fun addGroupHeader(pContainer: ViewGroup, pGroup: Int) = addGroupHeader(pContainer, getString(getGroupHeaderTitle(pGroup)))

    private fun addGroupHeader(pContainer: ViewGroup, pTitle: String) {
        val textView = TextView(context).also {
            it.setBackgroundResource(R.color.settingHeader)
            it.text = pTitle
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.settingNotificationText))
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.settings_notification_title_text))
            it.setOnClickListener {
                stopTapCountTimer()
                ++tapCount
                // Reached only when each tap comes within TAPCOUNT_CANCEL_TIME of the previous
                // one, because every tap restarts the timer.
                if (tapCount >= 10) {
                    MarketingCloudSdk.requestSdk { sdk ->
                        val registrationManager = sdk.registrationManager
                        showMarketingDialog(registrationManager)
                    }
                    tapCount = 0
                }
                startTapCountTimer()
            }
        }
        val padding = resources.getDimensionPixelSize(R.dimen.settings_notification_title_padding)
        textView.setPadding(padding, padding, padding, padding)
        pContainer.addView(textView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Group 0 gets the daily briefing title; every other group number gets the general title.
     */
    private fun getGroupHeaderTitle(pGroup: Int) = if (pGroup == 0) R.string.settings_title_notification_daily_briefing else R.string.settings_title_notification

    // Returns the on or off state of every visible notification
    private fun getStates(pList: List<NotificationItem>): String = StringBuilder().also { s ->
        for (item in pList) {
            if (item.hide) {
                continue
            }
            item?.let {
                if (s.isNotEmpty() && it != null) {
                    s.append("|")
                }
                // Removes every occurrence of the prefix. For example, items "h3o_news" (on) and
                // "sport" (off) give "news=on|sport=off".
                s.append(it.key.replace("h3o_", ""))
                s.append("=")
                s.append(finalItems?.let { items -> if (items.contains(it.key)) "on" else "off" })
            }
        }
    }.toString()

    private fun showMarketingDialog(registrationManager: RegistrationManager) {
        // -- Debug information for user
        val token = registrationManager.contactKey
        val deviceId = registrationManager.deviceId
        // Contact key and device id, separated by a blank line.
        val text = String.format("\n%s\n\n%s\n", token, deviceId)
        val padding = resources.getDimensionPixelSize(R.dimen.settings_messagebar_padding)
        TextView(context).apply {
            this.text = text
            // Selectable, so the values can be copied.
            setTextIsSelectable(true)
            setPadding(padding, padding, padding, padding)
        }.run {
            AlertDialog.Builder(requireContext())
                .apply {
                    setView(this@run)
                    setNegativeButton(R.string.dialog_button_ok, null)
                    // The dialog closes only through the OK button.
                    setCancelable(false)
                }.create().show()
        }
    }

    private fun startTapCountTimer() {
        stopTapCountTimer()
        // Keeps a single pending reset; after 1000 ms with no further tap, the count returns to 0.
        tapCountTimer.postDelayed({ tapCount = 0 }, TAPCOUNT_CANCEL_TIME.toLong())
    }

    private fun stopTapCountTimer() {
        // A null token removes every callback and message posted on this handler.
        tapCountTimer.removeCallbacksAndMessages(null)
    }

//endregion
}
