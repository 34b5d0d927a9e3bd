/*
 * The snake_case field names match their JSON keys directly, so no SerializedName annotations are
 * needed.
 */
package com.sylavel.taldatia.repo.model.config

data class MrecAdvertisement(
        val default_position: DefaultPosition,
    val is_enabled: Boolean
)
