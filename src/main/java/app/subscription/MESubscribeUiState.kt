/*
 * Screen state: a flavour flag plus monthly and yearly plan states.
 */
package app.subscription

data class MESubscribeUiState(
    val isTwtFlavor: Boolean = false,
    val monthlyPlan: PlanUiState = PlanUiState(),
    val yearlyPlan: PlanUiState = PlanUiState()
)
