/*
 * Builds one fixed Compose text style: white, 18sp, medium weight and centred.
 */
package com.sylavel.handset.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Style of the animated text under the splash logo.
 */
object SplashTextStyle {

    /**
     * JvmStatic lets Java code call this on the class; each call returns a new TextStyle.
     */
    @JvmStatic
    fun getTextStyle(): TextStyle = TextStyle(
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}
