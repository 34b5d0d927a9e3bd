/*
 * Lists line heights in sp that typography styles reference by name.
 */
package com.sylavel.enterprise.core.ui.theme.theme.legacy

import androidx.compose.ui.unit.sp

object LineHeight {
    val S_18 = 18.sp
    val S_20 = 20.sp
    val S_22 = 22.sp
    val S_26 = 26.sp
    val S_27 = 27.sp
    val S_28 = 28.sp
    val S_32 = 32.sp
}
