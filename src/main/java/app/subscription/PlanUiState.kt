/*
 * Display data for one subscription plan; the defaults describe a hidden plan with empty text, no
 * badges and no save percentage.
 */
package app.subscription

data class PlanUiState(
    val isVisible: Boolean = false,
    val amount: String = "",
    val renewalAmount: String = "",
    val description: String = "",
    val showFreeTrialBadge: Boolean = false,
    val showIntroOfferBadge: Boolean = false,
    val showBlackFridayPill: Boolean = false,
    val introOfferText: String = "",
    val savePercent: String? = null
)
