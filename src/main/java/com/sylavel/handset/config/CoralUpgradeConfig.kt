/*
 * Carries settings for a V9 switch, a maintenance mode and an update window, whose JSON keys match
 * the property names.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * Flags default to false and messages to null, so a flag missing from the input reads as off.
 */
data class CoralUpgradeConfig(
    @SerializedName("isCoralV9Enabled")
    val isCoralV9Enabled: Boolean = false,
    @SerializedName("isCoralMaintenanceEnabled")
    val isCoralMaintenanceEnabled: Boolean = false,
    @SerializedName("maintenanceMessage")
    val maintenanceMessage: String? = null,
    @SerializedName("isUpdateWindowEnabled")
    val isUpdateWindowEnabled: Boolean = false,
    @SerializedName("updateAppMessage")
    val updateAppMessage: String? = null,
    @SerializedName("linkTextWord")
    val linkTextWord: String? = null,
)
