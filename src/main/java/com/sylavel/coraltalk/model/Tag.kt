/*
 * Wraps a nullable tag code string.
 */
package com.sylavel.coraltalk.model

data class Tag(
    val code: String?
)
