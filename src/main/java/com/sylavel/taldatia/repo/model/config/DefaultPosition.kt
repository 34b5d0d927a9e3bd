/*
 * Pairs a list position for the multi-column layout with one for the single-column layout.
 */
package com.sylavel.taldatia.repo.model.config

data class DefaultPosition(
    val multi_column_layout_position: Int,
    val single_column_layout_position: Int
)
