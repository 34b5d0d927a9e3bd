/*
 * Gathers one StatusColorSet for each status kind (error, warning, info, success and breaking),
 * and each set keeps its own namespace beside this one.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class StatusColors(
    override val namespace: String,
    val error: StatusColorSet,
    val warning: StatusColorSet,
    val info: StatusColorSet,
    val success: StatusColorSet,
    val breaking: StatusColorSet
) : Namespace
