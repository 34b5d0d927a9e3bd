/*
 * Serializable pair of a required Image and an optional Margin.
 */
package com.news.metroreel.frame.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Margin
import java.io.Serializable

data class MEMenuImage(
    val image: Image,
    val margin: Margin?
) : Serializable
