/*
 * Holds an optional client code and timeout, both mutable and nullable.
 */
package com.sylavel.android_analytics.model.omniture

data class Target(
    var clientCode: String?,
    var timeout: Int?,
)
