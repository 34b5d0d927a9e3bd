/*
 * Helpers that check the personalisation flag, treating a null config as off, and pick a serving
 * config id by environment.
 */
@file:JvmName("PersonalisationConfigKt")

package com.sylavel.taldatia.repo.model.config

// ---- Feature Flag ----
fun FirebaseConfig?.isPersonalisationEnabled(): Boolean = this?.personalisationEnabled == true

fun PersonalisationPlacement.resolveServingConfigIdForEnv(env: String?, isDebug: Boolean): String {

    // Release builds always use the default id.
    if(!isDebug) return this.servingConfigId ?: ""

    // A blank environment-specific id falls back to the default one
    val resolved = when (env?.uppercase()) {
        "SIT" -> this.servingConfigIdSIT
            ?.ifBlank { this.servingConfigId }
        "UAT" -> this.servingConfigIdUAT
            ?.ifBlank { this.servingConfigId }
        else -> this.servingConfigId
    }

    // A null SIT or UAT id yields an empty string, not the default.
    return resolved ?: ""
}
