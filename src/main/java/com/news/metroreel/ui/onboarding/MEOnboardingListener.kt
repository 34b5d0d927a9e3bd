package com.news.metroreel.ui.onboarding

/**
 * What an onboarding page asks of its host: show the next page, or the one before.
 */
interface MEOnboardingListener {
    fun goToNextPage()
    fun goToBack()
}
