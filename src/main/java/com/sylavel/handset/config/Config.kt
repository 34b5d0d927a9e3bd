/*
 * Wraps only a nullable list of widgets, so callers must handle null.
 */
package com.sylavel.handset.config

data class Config(
    val widgets: List<Widget>?
)
