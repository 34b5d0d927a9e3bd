/*
 * Shows the features screen in Compose under the app theme, with three callbacks. Subscribe and
 * login each start their own activity, and skip acts as a back press. The fragment keeps no state,
 * and each callback looks up the context or activity only when it is clicked.
 */
package com.sylavel.handset.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.auth.AuthenticationApiHelper
import app.recipe.mapper.PreferencesStore
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.LoginActivity
import composables.SubscriptionFeatureScreen
import javax.inject.Inject
import theme.applyTheme

/**
 * The subscription features page: what a subscription gives, with "choose a plan" (the subscribe
 * screen), "already a subscriber" (login) and skip (back).
 */
class SubscriptionFeatureFragment : Hilt_SubscriptionFeatureFragment() {

    @Inject
    lateinit var authenticationApiHelper: AuthenticationApiHelper

    @Inject
    lateinit var preferencesStore: PreferencesStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                applyTheme {
                    // Skip goes through the activity's back dispatcher, so any registered back
                    // callbacks run before the default back handling.
                    SubscriptionFeatureScreen(
                        primaryAction = { startActivity(Intent(requireContext(), MESubscribeActivity::class.java)) },
                        secondaryAction = { startActivity(Intent(requireContext(), LoginActivity::class.java)) },
                        onSkip = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
            }
        }
}
