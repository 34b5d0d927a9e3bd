/*
 * Holds a widgets list, which is null when the source has none.
 */
package com.sylavel.taldatia.repo.model.config

data class Config(
    val widgets: List<Widget>?
)
