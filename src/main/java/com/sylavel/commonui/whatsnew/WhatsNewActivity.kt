package com.sylavel.commonui.whatsnew

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylavel.commonapi.model.whatsnew.WhatsNewResponse
import com.sylavel.commonapi.model.whatsnew.WhatsNewResponseList
import com.sylavel.commonui.R
import com.sylavel.commonui.viewmodels.WhatsNewViewModel
import sn.Resource
import vn.WhatsNewBinding
import zn.WhatsNewConfig

/**
 * Displays the whats new updates for the app version passed via APP_VERSION and then sends the
 * user to the next screen passed via the NEXT_SCREEN_INTENT property in the bundle. When there
 * are no updates or the request fails, the user is sent to the next screen right away.
 */

class WhatsNewActivity : WhatsNewBaseActivity() {

    private val TAG = "WhatsNewActivity"
    companion object {
        const val CONTENT_LIMIT = 8
    }

    private lateinit var mViewModel: WhatsNewViewModel
    private lateinit var mBinding: WhatsNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = WhatsNewBinding.inflate(layoutInflater)
        // Back skips ahead to the next screen rather than returning.
        mBinding.backButton.setOnClickListener {
            navigateToNextScreen()
        }

        // The base URL is optional; without it WhatsNewConfig is left unchanged.
        intent.extras?.let { bundle ->
            bundle.get("WHATS_NEW_BASE_URL")?.let { baseUrl ->
                WhatsNewConfig.setBaseUrl(this, baseUrl as String)
            }
        }
        mViewModel = ViewModelProvider(this)[WhatsNewViewModel::class.java]

        mViewModel.whatsNew.observe(this) {
            handleWhatsNewResponse(it)
        }

        // APP_VERSION is required: when the extra is missing, the cast to a non-null String
        // throws.
        val appVersion = intent.extras?.get("APP_VERSION") as String
        mViewModel.getWhatsNewUpdates(appVersion)

        setContentView(mBinding.root)
    }

    /**
     * Handles clicks on the back to home page and the cta buttons of the list items
     */
    private fun handleClick(whatsNewItem: WhatsNewResponseList?, view: View) {
        when (view.id) {
            R.id.backToHomePage -> navigateToNextScreen()

            // Only a button intent that URLUtil accepts as a valid URL is opened in a viewer;
            // anything else is ignored.
            R.id.whatsNewButton -> whatsNewItem?.button?.intent?.let {
                if (URLUtil.isValidUrl(it)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
        }
    }

    private fun handleWhatsNewResponse(it: Resource<WhatsNewResponse>) {
        if (it is Resource.Success) {
            Log.i(TAG, "Whats New Updates Response Success")
            val whatsNewResponse = it.data
            // A null or empty update list skips this screen.
            if (whatsNewResponse.whatsNew?.any() == true) {
                mBinding.updatesContainer.visibility = View.VISIBLE
                mBinding.whatsNewList.layoutManager = LinearLayoutManager(this)
                mBinding.whatsNewList.adapter = WhatsNewAdapter(whatsNewResponse) { whatsNewItem, view ->
                    handleClick(whatsNewItem, view)
                }
            } else {
                navigateToNextScreen()
            }
        } else {
            // Any state other than Success, not only a failure, sends the user straight on.
            Log.w(TAG, "Whats New Updates Response Failed")
            navigateToNextScreen()
        }
    }

    /**
     * Sends the user to the next screen post seeing the What's new updates
     *
     */
    private fun navigateToNextScreen() {
        // finish() removes this screen from the back stack, so going back from the next screen
        // does not show it again.
        startActivity(intent.extras?.get("NEXT_SCREEN_INTENT") as Intent?)
        finish()
    }
}
