package com.news.screens.paywall

import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

/**
 * A view that puts the paywall in front of its content when [shouldDisplayPaywall] says so.
 */
interface PaywallDisplayer {
    fun shouldDisplayPaywall(): Single<Boolean>

    fun getPaywallView(parent: ViewGroup): View
}
