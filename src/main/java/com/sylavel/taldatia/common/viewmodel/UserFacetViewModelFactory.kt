package com.sylavel.taldatia.common.viewmodel

import android.app.Application
import app.auth.AuthenticationApiHelper
import app.content2.getStoredAuthors
import app.news.isSubscribed
import app.preference.PreferenceRepository
import com.news.c3po.models.LocalAccess
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.toPreferenceAccess
import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.map

/**
 * The section follow view model of a home section page. Its Follow button is for a subscribed reader
 * (the entitlement the start publishes). Follows go to the account for connected
 * and third-party access and stay on the device otherwise; the author sections are the stored
 * authors file's.
 */
fun userFacetViewModel(
    application: Application,
    preferenceRepository: PreferenceRepository,
    helper: AuthenticationApiHelper,
): UserFacetViewModel = UserFacetViewModel(
    preferenceRepository,
    helper,
    EntitlementStore.entitlementFlow.map { it.isSubscribed() },
    { EntitlementStore.entitlementFlow.value.toPreferenceAccess() ?: LocalAccess },
    application.getString(R.string.label_website),
    { getStoredAuthors(application)?.authors.orEmpty() },
)
