/*
 * Gson model listing routes, plus common widget settings held in a nested CommonConfig.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class IndexConfig(
    val routes: List<String>,
    @SerializedName("common")
    val commonConfig: CommonConfig?
) {

    data class CommonConfig(
        val widgets: List<Widget>?
    )
}
