/*
 * Holds the one letter spacing, 0.64 sp, used by headlineLarge.
 */
package com.sylavel.enterprise.core.ui.theme.theme.legacy

import androidx.compose.ui.unit.sp

object LetterSpaces {

    val S_0_64 = 0.64.sp
}
