/*
 * Serializable, all-nullable live update settings: an interval plus theater and screen ids.
 */
package com.news.metroreel.frame.model

import java.io.Serializable

data class LiveUpdate(
    val interval: Long?,
    val theaterId: String?,
    val screenId: String?
): Serializable
