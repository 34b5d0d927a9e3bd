package com.sylavel.handset.whatsnew

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.whatsnew.WhatsNewRepository
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import com.sylavel.handset.utils.AppUtils
import features.FeatureData
import kotlinx.coroutines.launch
import network.NetworkResult
import whatsnew.WhatsNewScreen

/**
 * Shows what is new in this version of the app (the notes at the environment's what's-new
 * address), then goes on to the screen the start chose (the NEXT_SCREEN_INTENT extra).
 */
class WhatsNewActivity : Hilt_WhatsNewActivity() {

    lateinit var whatsNewRepository: WhatsNewRepository

    private val newFeatures = mutableStateOf(emptyList<FeatureData>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WhatsNewScreen(
                newFeatures = newFeatures.value,
                onBackClick = ::navigateToNextScreen,
                onNextClick = ::navigateToNextScreen,
            )
        }
        lifecycleScope.launch {
            // A failed fetch leaves the list empty; the reader can still go on.
            whatsNewRepository.fetchUpdates(AppUtils.getWhatsNewJsonUrl(this@WhatsNewActivity)!!).collect { result ->
                if (result is NetworkResult.Success) {
                    newFeatures.value = (result.value as WhatsNewResponse).whatsNew.orEmpty().filterNotNull().map {
                        FeatureData(it.title.orEmpty(), it.description.orEmpty(), it.image)
                    }
                }
            }
        }
    }

    private fun navigateToNextScreen() {
        IntentCompat.getParcelableExtra(intent, NEXT_SCREEN_INTENT, Intent::class.java)?.let { startActivity(it) }
        finish()
    }

    private companion object {
        const val NEXT_SCREEN_INTENT = "NEXT_SCREEN_INTENT"
    }
}
