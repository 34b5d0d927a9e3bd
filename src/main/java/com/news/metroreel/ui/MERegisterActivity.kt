/*
 * Onboarding registration screen. It fills in the logo and formatted benefit and description
 * texts. The continue button is enabled only while the email field matches Android's email
 * pattern, and pressing it starts MELoginActivity for request code 1. The login result code is
 * passed back to this activity's caller, and this screen finishes on RESULT_OK; skip simply
 * finishes.
 */
package com.news.metroreel.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.news.metroreel.R
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.util.StringUtil
import com.sylavel.api.auth.AuthAPI

class MERegisterActivity : MEBaseActivity() {

    /**
     * Assigned in onCreate from AuthAPI.getInstance.
     */
    private var authAPI : AuthAPI? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, the code used when launching login at the bottom of onCreate, is
        // handled; other codes are ignored.
        when (requestCode) {
            1 -> {
                // Forwards the login screen's result code unchanged, so the caller sees the same
                // outcome whether or not it was OK.
                setResult(resultCode)
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this@MERegisterActivity, "connect blazie here!", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        authAPI = AuthAPI.getInstance(this)
        // The safe call skips setting the image when the layout has no view with this id.
        findViewById<ImageView>(com.sylavel.heraldsun.R.id.logo_image_view)?.setImageResource(R.drawable.logo_masthead_large_white)

        // The benefit string is formatted with the app name, then turned into styled text by
        // StringUtil.getSpannedText.
        findViewById<AppCompatTextView>(R.id.ad_text_view).text = StringUtil.getSpannedText(getString(R.string.register_benefit, getString(R.string.onboarding_app_name)))

        findViewById<AppCompatTextView>(R.id.skip_button).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.description_text_view).text = StringUtil.getSpannedText(getString(R.string.register_description, getString(R.string.onboarding_app_name)))

        findViewById<AppCompatEditText>(R.id.email_edit_text).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // no-op
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val button = findViewById<AppCompatButton>(R.id.continue_button)
                if (Patterns.EMAIL_ADDRESS.matcher(s).matches()){
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                    button.isEnabled = true
                } else {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.text_color_secondary))
                    button.isEnabled = false
                }
            }
        })

        findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
            val intent = Intent(this, MELoginActivity::class.java)
            // The request code must stay 1 to match the branch in onActivityResult.
            startActivityForResult(intent, 1)
        }
    }
}
