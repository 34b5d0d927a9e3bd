package com.sylavel.handset.subscription

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.sylavel.api.auth.AuthAPI
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.utils.UserUtils
import com.sylavel.heraldsun.R
import kotlinx.coroutines.launch
import tracking.ArticleFeed

/**
 * Connects an existing subscription: the reader signs in (LoginActivity), the store subscription is
 * connected to the signed-in account, and the entitlement is checked. The screen that started it
 * hears the sign-in's result code.
 */
class MEConnectActivity : Hilt_MEConnectActivity() {

    lateinit var articleFeed: ArticleFeed

    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setResult(result.resultCode)
        if (result.resultCode == RESULT_OK) connect() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen is still waiting for the sign-in it started.
        if (savedInstanceState == null) {
            signIn.launch(Intent(this, LoginActivity::class.java))
        }
    }

    private fun connect() {
        lifecycleScope.launch {
            (application as BaseApplication).receiptService
                .connectAccount(AuthAPI.getInstance(this@MEConnectActivity).userProfile?.email)
            val message = if (UserUtils.isSubscribed(this@MEConnectActivity)) R.string.connect_success
                else R.string.connect_not_subscribed
            Toast.makeText(this@MEConnectActivity, getString(message), Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
