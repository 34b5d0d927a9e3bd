/*
 * Flat value object of receipt details; every field defaults to null, so a Receipt can be built
 * from any subset.
 */
package com.news.receipt.model

/**
 * Only receiptId is numeric; every other field is a String.
 */
data class Receipt(
    val appId: String? = null,
    val environment: String? = null,
    val expirationDate: String? = null,
    val isTrialPeriod: String? = null,
    val licenseKey: String? = null,
    val orgPurchasedDate: String? = null,
    val orgTransactionId: String? = null,
    val receiptId: Int? = null,
    val receiptStatus: String? = null,
    val redemptionCode: String? = null,
    val source: String? = null,
    val store: String? = null
)
