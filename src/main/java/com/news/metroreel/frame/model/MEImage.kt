/*
 * An Image that also carries an optional margin and is serializable.
 */
package com.news.metroreel.frame.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Margin
import java.io.Serializable

data class MEImage(
    val margin: Margin?
) : Image(), Serializable
