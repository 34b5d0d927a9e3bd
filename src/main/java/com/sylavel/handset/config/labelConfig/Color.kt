/*
 * Holds optional background and text color strings, with no validation.
 */
package com.sylavel.handset.config.labelConfig

data class Color(
    val background: String?,
    val text: String?,
)
