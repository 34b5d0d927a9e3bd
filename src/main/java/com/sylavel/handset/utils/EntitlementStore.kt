/*
 * Holds one process-wide ContentSection for entitlement status, starting at DefaultContentSection,
 * and publishes it as a read-only StateFlow that collectors observe for changes. Writes go only
 * through setEntitlementStatus, and the property and the function hand out the same flow.
 */
package com.sylavel.handset.utils

import app.news.ContentSection
import app.news.DefaultContentSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object EntitlementStore {
    private val entitlementState = MutableStateFlow<ContentSection>(DefaultContentSection)

    val entitlementFlow: StateFlow<ContentSection> get() = entitlementState

    /**
     * Without this rename the function's JVM name would clash with the getEntitlementFlow() getter
     * generated for the property above, so Java callers see it as entitlementFlowOf().
     */
    @JvmName("entitlementFlowOf")
    fun getEntitlementFlow(): StateFlow<ContentSection> = entitlementState

    /**
     * StateFlow ignores a value equal to the current one, so setting the same status twice
     * notifies collectors only once.
     */
    fun setEntitlementStatus(entitlementStatus: ContentSection) {
        entitlementState.value = entitlementStatus
    }
}
