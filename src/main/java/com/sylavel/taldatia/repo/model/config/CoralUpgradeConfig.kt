/*
 * Holds the remote settings for the coral upgrade, the maintenance notice and the update window.
 * Gson maps each field from the JSON key named in its SerializedName.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

/**
 * Built from Kotlin without arguments, every flag is false and every message is null.
 */
data class CoralUpgradeConfig(
        @SerializedName(value = "isCoralV9Enabled")
        val isCoralV9Enabled: Boolean = false,
        @SerializedName(value = "isCoralMaintenanceEnabled")
        val isCoralMaintenanceEnabled: Boolean = false,
        @SerializedName(value = "maintenanceMessage")
        val maintenanceMessage: String? = null,
        @SerializedName(value = "isUpdateWindowEnabled")
        val isUpdateWindowEnabled: Boolean = false,
        @SerializedName(value = "updateAppMessage")
        val updateAppMessage: String? = null,
        @SerializedName(value = "linkTextWord")
        val linkTextWord: String? = null
)
