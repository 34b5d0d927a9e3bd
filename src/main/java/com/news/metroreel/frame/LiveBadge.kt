/*
 * Serializable style for a live badge: its title text, background colour and corner radius.
 */
package com.news.metroreel.frame

import com.news.screens.models.styles.Text
import java.io.Serializable

data class LiveBadge(
        val title: Text,
        val backgroundColor: String,
        val cornerRadius: Int) : Serializable
