/*
 * Pairs a default position with an enable flag; neither property has a default value.
 */
package com.sylavel.handset.config

data class MrecAdvertisement(
    val default_position: DefaultPosition,
    val is_enabled: Boolean
)
