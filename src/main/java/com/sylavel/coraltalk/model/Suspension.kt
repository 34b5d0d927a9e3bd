/*
 * Holds the nullable until value of a suspension.
 */
package com.sylavel.coraltalk.model

data class Suspension(
    val until: String?
)
