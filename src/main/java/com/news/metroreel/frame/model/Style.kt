package com.news.metroreel.frame.model

import java.io.Serializable

/** Look of a [Border]: its colour string, as Color.parseColor reads it. */
data class Style(val color: String) : Serializable
