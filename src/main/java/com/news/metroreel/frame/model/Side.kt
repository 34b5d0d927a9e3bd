package com.news.metroreel.frame.model

import java.io.Serializable

/** Width of each side of a [Border], in dp. */
data class Side(
    val top: Int,
    val right: Int,
    val bottom: Int,
    val left: Int
) : Serializable
