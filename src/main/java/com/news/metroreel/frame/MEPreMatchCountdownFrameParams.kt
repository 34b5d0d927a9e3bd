/*
 * Holds the settings for a pre-match countdown frame. The match start date is the only required
 * value. Text styles, colors, corner radius, padding, the two competitor images and the target
 * screen and theater ids may each be null.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.model.MEImage
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text
import java.util.Date

/**
 * Extends FrameParams so that a frame factory can declare this class as its parameter type.
 */
data class MEPreMatchCountdownFrameParams(
        val startDateMatch: Date,
        val cornerRadius: Int?,
        val innerBackgroundColor: String?,
        val bottomBackgroundColor: String?,
        val titleText: Text?,
        val dateTextPrefix: Text?,
        val countdownNumbersText: Text?,
        val countdownDaysHMSText: Text?,
        val dateFormattedText: Text?,
        val leftCompetitorImage: MEImage?,
        val rightCompetitorImage: MEImage?,
        val padding: Padding?,
        val targetScreenIds: List<String>?,
        val targetTheaterId: String?
) : FrameParams()
