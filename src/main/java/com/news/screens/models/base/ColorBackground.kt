/*
 * A background given by a colour ID. As a data class, its generated equals and hashCode use only
 * backgroundColorID and ignore fallback.
 */
package com.news.screens.models.base

data class ColorBackground(
    var backgroundColorID: String
) : Background()
