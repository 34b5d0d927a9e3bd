/*
 * Describes a menu navigation target. Every field is nullable, so any of them may be missing.
 */
package com.news.metroreel.frame.menu

import java.io.Serializable

data class MENavigation(
        val type: ItemType?,
        val title: String?,
        val theaterId: String?,
        val theaterType: TheaterType?,
        val screenId: String?,
        val url: String?,
        val isDynamicTheater: Boolean?
) : Serializable
