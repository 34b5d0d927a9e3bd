/*
 * Carries the header theme and style applied on bind, defaulting to BLACK and NORMAL.
 */
package com.news.metroreel.frame

import com.news.metroreel.ui.widget.MEHomeHeaderView
import com.news.screens.models.base.FrameParams

data class MELogoWeatherDateFrameParams(
    val theme:MEHomeHeaderView.THEME = MEHomeHeaderView.THEME.BLACK,
    val style: MEHomeHeaderView.STYLE = MEHomeHeaderView.STYLE.NORMAL)
    : FrameParams()
