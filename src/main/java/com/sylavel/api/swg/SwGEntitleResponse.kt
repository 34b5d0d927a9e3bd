/*
 * Entitlement check result, where each entry has a source, products and a subscription token.
 */
package com.sylavel.api.swg

data class SwGEntitleResponse(
    val entitlements: List<Entitlement>
) {
    data class Entitlement(
        val source: String?,
        val products: List<String>?,
        val subscriptionToken: String?
    )
}
