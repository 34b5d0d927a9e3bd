/*
 * Holds immutable state for a subscription roadblock screen: resource IDs for artwork and text,
 * flags choosing which blocks appear, and loading and error status.
 */
package uistate

import com.sylavel.taldatia.alvatro.R
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

data class UIState(
    val mastTheAdBg: Int = R.drawable.background_temp,
    val heading: Int = R.string.roadblock_dpe_premium,
    val subHeading: Int = R.string.de_roadblock_message,
    val pricingDetailsForSubHeading: String = "",
    val isDttv: Boolean = false,
    val showFreeTrial: Boolean = true,
    val freeTrialLabel: String? = null,
    val showSubHeading: Boolean = true,
    val showSubscriptionBlock: Boolean = true,
    val showContentPoints: Boolean = true,
    val isUserLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
) : UiIntentMarker
