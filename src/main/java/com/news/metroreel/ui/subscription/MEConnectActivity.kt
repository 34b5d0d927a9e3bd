/*
 * Links a subscription to an account, starting from an email the user types. Each edit re-checks
 * the email and turns the connect button on or off. A tap asks the receipt service whether the
 * email exists, then opens the login screen for sign-in or sign-up. When login succeeds, the
 * profile email is handed to connectAccount, and results come back through onSubscriptionResult,
 * which is registered in onCreate and removed in onDestroy. isConnectInProgress is the shared
 * state: a tap sets it, and a failure, a cancelled login or the first subscription result clears
 * it.
 */
package com.news.metroreel.ui.subscription

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.auth0.android.Auth0Exception
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.receipt.ReceiptService
import com.news.receipt.network.ReceiptServiceEndpointException
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.config.ConfigManager

import kotlinx.coroutines.launch

class MEConnectActivity : MEBaseActivity(), SubscriptionStatusListener {

    companion object {
        /**
         * Intent extra read in onCreate, defaulting to true; when false, onSubscriptionResult
         * shows no toasts but still finishes or resets the screen.
         */
        const val FLAG_DISPLAY_TOAST : String = "flag_display_toast"
    }

    private var email : String? = null

    private lateinit var authApi : AuthAPI

    /**
     * Guards both onSubscriptionResult and onResume, so that UI resets and results only apply to
     * an attempt started from this screen.
     */
    private var isConnectInProgress = false

    private var displayToast = true

    /**
     * Assigned in onCreate from the MEApp instance; any access before onCreate throws because it
     * is lateinit.
     */
    internal lateinit var receiptService: ReceiptService

    private fun CharSequence?.isValidEmail(): Boolean {
        return !(this == null || this.isEmpty()) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * The null check lets this run safely when the layout has no connect_button; otherwise enabled
     * means white text and disabled means gray.
     */
    internal fun setButtonStatus(enable: Boolean) {
        val connectButton =  findViewById<TextView>(R.id.connect_button)
        if (connectButton != null) {
            if (enable) {
                connectButton.isEnabled = true
                connectButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                connectButton.isEnabled = false
                connectButton.setTextColor(ContextCompat.getColor(this, R.color.gray))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the login screen started from the connect button
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Shows progress, reads the profile email (passed on even if null), asks the
                // service to connect it, then re-authenticates; an Auth0Exception is caught and
                // ignored. isConnectInProgress stays true here, so the later subscription result
                // is acted on.
                lifecycleScope.launch {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    val email = authApi.getUserProfile()?.email
                    receiptService.connectAccount(email)
                    try {
                        authApi.reAuthenticate(this@MEConnectActivity)
                    } catch (e: Auth0Exception) { }
                }
            } else {
                // A cancelled or failed login ends the attempt; because onResume runs after this
                // callback, clearing the flag lets it restore the button and label.
                isConnectInProgress = false
                findViewById<AppCompatEditText>(R.id.email_edit_text).isEnabled = true
            }
            // Passes the login screen's result code on to this activity's caller in both branches.
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_connect)

        receiptService = (application as MEApp).receiptService

        authApi = AuthAPI.getInstance(this)

        // Registration is paired with the removal in onDestroy.
        receiptService.addSubscriptionListener(this)
        // The button starts disabled until the text watcher sees a valid email.
        setButtonStatus(false)
        displayToast = intent.getBooleanExtra(FLAG_DISPLAY_TOAST, true)

        findViewById<AppCompatTextView>(R.id.subtitle).text = getString(R.string.connect_subtitle, getString(R.string.app_name))
        findViewById<AppCompatTextView>(R.id.feature_1_txt).text = getString(R.string.connect_feature_1, getString(R.string.app_link_host))

        // Focus turns the input row's background white, and losing focus makes it transparent.
        findViewById<AppCompatEditText>(R.id.email_edit_text).setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                findViewById<LinearLayout>(R.id.input_layout).background = ColorDrawable(ContextCompat.getColor(this, R.color.white))
            } else {
                findViewById<LinearLayout>(R.id.input_layout).background = ColorDrawable(ContextCompat.getColor(this, R.color.transparent))
            }
        }

        findViewById<AppCompatEditText>(R.id.email_edit_text).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) { }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            // Runs on every edit; invalid text, including empty text, disables the button and
            // shows the invalid_email error.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (text.isValidEmail()) {
                    setButtonStatus(true)
                    findViewById<AppCompatTextView>(R.id.error_text_view).visibility = View.INVISIBLE
                } else {
                    setButtonStatus(false)
                    findViewById<AppCompatTextView>(R.id.error_text_view).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.error_text_view).text = getString(R.string.invalid_email)
                }
            }
        })

        findViewById<TextView>(R.id.connect_button).setOnClickListener {
            // The flag is set and the field locked before the coroutine starts, so the email sent
            // cannot change while the request is pending.
            isConnectInProgress = true
            findViewById<AppCompatEditText>(R.id.email_edit_text).isEnabled = false
            email = findViewById<AppCompatEditText>(R.id.email_edit_text).text.toString()
            lifecycleScope.launch {
                setButtonStatus(false)
                findViewById<TextView>(R.id.connect_button).text = getString(R.string.connect_processing)
                val subsEmail = findViewById<AppCompatEditText>(R.id.email_edit_text).text?.toString()
                // On empty text this returns with the button disabled, the processing label
                // showing and the flag still set.
                if (subsEmail.isNullOrEmpty()) return@launch
                try {
                    // The answer picks the login mode: an unknown email adds
                    // key_auth_mode_sign_up, and the email always goes along as key_auth_hint.
                    val emailFound = receiptService.checkEmailExist(subsEmail)
                    val loginIntent = Intent(this@MEConnectActivity, MELoginActivity::class.java)
                    loginIntent.putExtra("key_auth_hint", subsEmail)
                    if (!emailFound) {
                        loginIntent.putExtra("key_auth_mode_sign_up", true)
                    }
                    // Request code 1 is the one onActivityResult matches.
                    startActivityForResult(loginIntent, 1)
                } catch (e: ReceiptServiceEndpointException) {
                    // Only endpoint failures are handled here; they end the attempt, show
                    // connect_fail and restore the button, label and field.
                    isConnectInProgress = false
                    findViewById<AppCompatTextView>(R.id.error_text_view).text = getString(R.string.connect_fail)
                    findViewById<AppCompatTextView>(R.id.error_text_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.connect_button).text = getString(R.string.connect_continue)
                    setButtonStatus(true)
                    findViewById<AppCompatEditText>(R.id.email_edit_text).isEnabled = true
                }
            }
        }

        val textView = findViewById<AppCompatTextView>(R.id.terms_text_view)

        val spannable = SpannableString(getString(R.string.connect_terms))

        // Opens the in-app web view, passing a title and a URL as extras.
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(Intent(applicationContext, MEWebviewActivity::class.java).apply {
                    putExtra("title", getString(R.string.settings_label_privacy))
                    putExtra("Web Url","https://preferences.publisher.example/?app=1")
                })
            }
        }

        val termsClickableSpan : ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // If there is no cached config or termsConditions is null, the tap does nothing;
                // otherwise the URL opens through ACTION_VIEW.
                val appConfig = ConfigManager.getInstance(applicationContext).getCachedConfig(MEAppConfig::class.java) as MEAppConfig?
                appConfig?.termsConditions?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
        }

        // Character ranges of the privacy and terms links within connect_terms
        spannable.setSpan(privacyClickableSpan, 40, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The offsets are end-exclusive: 40 to 54 is 14 characters and 59 to 77 is 18.
        // connect_terms must be at least 77 characters long in every locale, or setSpan throws.
        spannable.setSpan(termsClickableSpan, 59, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
        // ClickableSpan gets taps only with LinkMovementMethod set; the transparent highlight
        // hides the tap highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the service from calling back into a destroyed activity.
        receiptService.removeSubscriptionListener(this)
    }

    override fun onResume() {
        super.onResume()
        // After a cancelled login the flag is already clear, so the button follows the current
        // text and the progress bar hides. After a successful login the flag is still set, so the
        // progress bar stays visible.
        if (isConnectInProgress.not()) {
            setButtonStatus(findViewById<AppCompatEditText>(R.id.email_edit_text).text.isValidEmail())
            findViewById<TextView>(R.id.connect_button).text = getString(R.string.connect_continue)
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        // Ignores statuses that arrive when no connect attempt from this screen is running.
        if (isConnectInProgress.not()) {
            return
        }
        // Any status ends the attempt, so a second result is ignored.
        isConnectInProgress = false
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        when(status) {
            // Success closes the screen, with a toast unless FLAG_DISPLAY_TOAST was false.
            SubscriptionStatus.SUBSCRIBED_CONNECTED -> {
                if (displayToast) {
                    Toast.makeText(this, getString(R.string.connect_success), Toast.LENGTH_LONG).show()
                }
                finish()
            }
            SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED -> {
                findViewById<TextView>(R.id.connect_button).text = getString(R.string.connect_continue)
                setButtonStatus(true)
                findViewById<AppCompatEditText>(R.id.email_edit_text).isEnabled = true
                if (displayToast) {
                    Toast.makeText(this, getString(R.string.connect_fail), Toast.LENGTH_LONG).show()
                }
            }
            SubscriptionStatus.NOT_SUBSCRIBED -> {
                findViewById<TextView>(R.id.connect_button).text = getString(R.string.connect_continue)
                setButtonStatus(true)
                findViewById<AppCompatEditText>(R.id.email_edit_text).isEnabled = true
                if (displayToast) {
                    Toast.makeText(this, getString(R.string.connect_not_subscribed), Toast.LENGTH_LONG).show()
                }
            }
            // This branch re-enables the button and field but leaves the label as it is and shows
            // no toast. Any other status only clears the flag and hides the progress bar.
            SubscriptionStatus.DOUBLE_CONNECT -> {
                setButtonStatus(true)
                findViewById<AppCompatEditText>(R.id.email_edit_text).isEnabled = true
            }
            else -> { }
        }
    }
}
