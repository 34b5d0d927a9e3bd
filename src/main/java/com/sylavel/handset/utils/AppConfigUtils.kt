/*
 * Reads app configuration from resources: the embed analytics environment chosen by the stored
 * environment mode, the monthly and yearly product IDs with fallbacks, and a fixed white Charter
 * text style.
 */
package com.sylavel.handset.utils

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.sp
import com.sylavel.heraldsun.R

fun Application.getEmbedAnalyticsEnv(): String {
    // Default Embed analytics environment is SIT
    var result = "sit"
    try {
        val buildVariant = AppPreferences.getEnvMode(this)
        val analyticsEnvArray = resources.getStringArray(R.array.embed_analytics_env)
        // The stored mode is an index into the resource array: mode 1 with a three-item array
        // gives the item at index 1, while mode 5 stays "sit". Any exception also keeps "sit".
        result = if (buildVariant in analyticsEnvArray.indices) analyticsEnvArray[buildVariant] else "sit"
    } catch (e: Exception) {}
    return result
}

fun Context.getMonthlyProductId(): String {
    // ifEmpty turns an empty v1 string into null, so the elvis falls back to the older product ID
    // string.
    return (
            (getString(R.string.receipt_service_product_id_monthly_prod_v1)).ifEmpty { null }
                ?: getString(R.string.receipt_service_product_id_prod)
            )
}

fun Context.getYearlyProductId(): String {
    return (
            getString(R.string.receipt_service_product_id_prod_yearly_v1).ifEmpty { null }
                ?: getString(R.string.receipt_service_product_id_prod_yearly)
            )
}

fun getCharterTextStyle(): TextStyle {
    return TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Font(R.font.charter).toFontFamily()
    )
}
