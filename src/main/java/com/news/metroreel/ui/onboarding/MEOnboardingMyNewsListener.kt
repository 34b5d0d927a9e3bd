package com.news.metroreel.ui.onboarding

/**
 * What a My News setup page asks of its host: whether a route is followed, and to set it.
 */
interface MEOnboardingMyNewsListener {
    fun getMyNewsListMap(key: String): Boolean
    fun setMyNewsListMap(key: String, value: Boolean)
}
