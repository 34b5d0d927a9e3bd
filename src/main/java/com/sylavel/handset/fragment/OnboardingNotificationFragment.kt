/*
 * Builds the page in Compose under the app theme and gives the screen this fragment's child
 * fragment manager, so the screen can host fragments inside this one. It also gives two click
 * callbacks. Back ends onboarding through the host, so the fragment must sit in an
 * OnboardingActivity, or the cast throws. The enable button opens the system notification settings
 * for this app's package.
 */
package com.sylavel.handset.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.sylavel.handset.OnboardingActivity
import composables.OnboardingNotificationScreen
import theme.applyTheme

/**
 * The onboarding notifications page: the notification topics (NotificationFragment inside it), a
 * button that opens the system's notification settings of the app, and "skip", which ends onboarding.
 */
class OnboardingNotificationFragment : Hilt_OnboardingNotificationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                applyTheme {
                    // The callbacks run only on clicks, so requireActivity and requireContext are
                    // called then, not when the content is set.
                    OnboardingNotificationScreen(
                        fragmentManager = childFragmentManager,
                        onBackPressed = { (requireActivity() as OnboardingActivity).onOnboardingFinished() },
                        onEnableNotificationClick = {
                            startActivity(
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                            )
                        }
                    )
                }
            }
        }
}
