/*
 * Serializable refresh settings: an interval that can change after creation, and the screen and
 * theater ids.
 */
package com.news.metroreel.frame.model

import java.io.Serializable

data class Refresh(
        var interval: Long?,
        val screenId: String?,
        val theaterId: String?
) : Serializable
