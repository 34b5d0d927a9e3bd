/*
 * Shows a subscription prompt with a logo, a title, a description with two tappable legal spans, a
 * close button and a subscribe button. Tapping subscribe sets a flag, records an analytics event
 * and asks the shared receipt service to subscribe. The service reports back through
 * onSubscriptionResult, which acts only when that flag is set. Depending on the status, it closes
 * the screen, opens the connect screen or shows a retry toast. The listener is registered in
 * onCreate and removed in onDestroy, so results are only received while the activity exists.
 */
package com.news.metroreel.ui.subscription

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.receipt.ReceiptService
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.config.ConfigManager
import com.sylavel.newskit.frame.DebouncedOnClickListener

class MESubscribeActivity : MEBaseActivity(), SubscriptionStatusListener {

    /**
     * Flag indicates if the button was actually clicked.
     * Only [onSubscriptionResult] calls that follow a click are handled.
     */
    private var isSubscribeClicked = false

    /**
     * Resolved on first use from the application object; the cast throws if the application is not
     * an MEApp.
     */
    private val receiptService: ReceiptService by lazy {
        (applicationContext as MEApp).receiptService
    }

    private val authAoi: AuthAPI by lazy {
        AuthAPI.getInstance(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        // Registered before any click so the result callback can reach this screen; paired with
        // the removal in onDestroy.
        receiptService.addSubscriptionListener(this)

        findViewById<ImageView>(com.sylavel.heraldsun.R.id.logo_image_view)?.setImageResource(R.drawable.logo_masthead_large_white)

        findViewById<TextView>(R.id.title_text_view)?.text = getString(R.string.breach_content_title)

        findViewById<TextView>(com.sylavel.heraldsun.R.id.description_text_view)?.let {
            val description = getString(R.string.breach_subscription_description)
            val privacy = getString(R.string.breach_subscription_tc_pp)
            // Description and legal text are joined into one string so the span offsets below
            // count across both parts.
            val fullString = SpannableString("$description$privacy")

            val termsClickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val config = ConfigManager.getInstance(this@MESubscribeActivity.applicationContext)
                            .getCachedConfig(MEAppConfig::class.java) as? MEAppConfig?
                    config?.termsConditions?.let {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    }
                }
            }
            val policyClickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Opens the privacy page in the in-app web view, passing the title and address
                    // as extras under the keys "title" and "Web Url".
                    val intent = Intent(this@MESubscribeActivity.applicationContext, MEWebviewActivity::class.java)
                    intent.putExtra("title", getString(R.string.settings_label_privacy))
                    intent.putExtra("Web Url", "https://preferences.example/?app=1")
                    this@MESubscribeActivity.startActivity(intent)
                }
            }

            // Offsets are fixed counts past the end of the description, so they depend on the
            // exact layout of the legal string. For example, a description of length 100 gives a
            // terms span of 143–155 and a policy span of 160–174.
            val startIndex = description.length + 43
            val endIndex = description.length + 55
            val privacyEndIndex = description.length + 74

            fullString.setSpan(termsClickable, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fullString.setSpan(policyClickable, endIndex + 5, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            it.text = fullString
            // LinkMovementMethod is required for ClickableSpan taps to fire, and the transparent
            // highlight hides the tap highlight.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }

        findViewById<ImageView>(R.id.close_image_view)?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                finish()
            }
        })

        findViewById<Button>(R.id.subscribe_button)?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Set before the subscribe call so that a result delivered during or after the
                // call is accepted.
                isSubscribeClicked = true
                TealiumManager.trackEvent(null, "sub.start")
                // The email is null when no user profile is available.
                receiptService.subscribe(authAoi.userProfile?.email, this@MESubscribeActivity)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        receiptService.removeSubscriptionListener(this)
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        if (!isSubscribeClicked) {
            // Result not requested by the button, ignore it
            return
        } else {
            // Related event is caught, stop awaiting it further
            isSubscribeClicked = false
        }
        // SUBSCRIBED_CONNECTED only closes the screen. NOT_CONNECTED records completion and then
        // opens the connect screen. NOT_SUBSCRIBED keeps the screen open so the user can tap
        // again. Other statuses do nothing, but the flag has already been cleared.
        when (status) {
            SubscriptionStatus.SUBSCRIBED_CONNECTED -> { finish() }
            SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED -> {
                TealiumManager.trackEvent(null, "sub.complete")
                finish()
                startActivity(Intent(applicationContext, MEConnectActivity::class.java))
            }
            SubscriptionStatus.NOT_SUBSCRIBED -> { Toast.makeText(this, "Unable to subscribe, please try again", Toast.LENGTH_LONG).show() }
            else -> {}
        }
    }
}
