/*
 * Shows What's New updates on launch, then moves on to the screen the caller passed in the
 * NEXT_SCREEN_INTENT extra. onCreate binds the layout, injects the factory, creates the view
 * model, observes its response and starts the fetch. The observer either fills the RecyclerView or
 * skips to the next screen. Adapter taps come back through onAdapterItemClick, which opens a
 * button's URL or leaves.
 */
package com.news.metroreel.ui.whatsnewupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.news.metroreel.R
import com.news.metroreel.databinding.ActivityWhatsNewBinding
import com.news.metroreel.network.ResultWrapper
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.util.ViewModelFactory
import com.news.metroreel.viewmodel.WhatsNewViewModel
import com.sylavel.api.content.model.livecoverage.whatsnew.Button
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponseList

import javax.inject.Inject

import timber.log.Timber

class WhatsNewActivity : MEBaseActivity() {

    private lateinit var mViewModel : WhatsNewViewModel

    private lateinit var mBinding : ActivityWhatsNewBinding

    @Inject
    lateinit var viewModelProvider: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_whats_new)

        mBinding.closeWhatsNew.setOnClickListener{
            openNextScreen()
        }

        // Injection must happen before the ViewModelProvider call below, which reads the injected
        // factory.
        meApp.component.inject(this)

        mViewModel = ViewModelProvider(this, viewModelProvider).get(WhatsNewViewModel::class.java)

        mViewModel.whatsNewResponse.observe(this, Observer {
            onWhatsNewResponse(it)
        })

        // The fetch starts after the observer is registered, and its result arrives through
        // onWhatsNewResponse.
        mViewModel.getWhatsNewUpdates()

    }

    /**
     * Item buttons pass their item, but the back-to-home row passes null, so the action is chosen
     * by view id, not by item.
     */
    internal fun onAdapterItemClick(whatsNewResponseList: WhatsNewResponseList?, view: View) {

        when (view.id) {
            R.id.whatsNewButton -> {
                if(whatsNewResponseList != null) {
                    val button: Button? = whatsNewResponseList.button
                    if (button != null) {
                        val url = button.intent
                        // Only a non-null intent string that URLUtil accepts as a URL is opened
                        // with ACTION_VIEW; anything else makes the tap do nothing.
                        if (url != null && URLUtil.isValidUrl(url))
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            R.id.backToHomePage -> {
                openNextScreen()
            }
        }
    }


    private fun onWhatsNewResponse(response: ResultWrapper<WhatsNewResponse>) {
        if (response is ResultWrapper.Success) {

            Timber.i("Whats New Updates Response Success")

            val whatsNewResponseList = response.value.whatsNew

            // A null or empty list, or any result other than Success, keeps this screen hidden and
            // goes straight to the next one.
            if(whatsNewResponseList != null && whatsNewResponseList.isNotEmpty()) {
                mBinding.whatsNewLayout.visibility = View.VISIBLE

                mBinding.whatsNewRV.layoutManager = LinearLayoutManager(this)
                mBinding.whatsNewRV.adapter =
                    WhatsNewAdapter(response.value, this::onAdapterItemClick)
            } else {
                openNextScreen()
            }
        } else {
            Timber.w("Whats New Updates Response Failed")
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // Launches the Intent stored under NEXT_SCREEN_INTENT, then finishes so that back
        // navigation does not return here.
        startActivity(intent.extras?.get("NEXT_SCREEN_INTENT") as Intent?)
        finish()
    }

}
