/*
 * Lists routes, plus an optional "common" block whose nested CommonConfig holds a nullable widget
 * list.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class IndexConfig (val routes: List<String>, @SerializedName("common") val commonConfig: CommonConfig?) {
    data class CommonConfig(val widgets: List<Widget>?)
}
