/*
 * Holds two integer positions, one for multi-column and one for single-column layouts.
 */
package com.sylavel.handset.config

data class DefaultPosition(
    val multi_column_layout_position: Int,
    val single_column_layout_position: Int
)
