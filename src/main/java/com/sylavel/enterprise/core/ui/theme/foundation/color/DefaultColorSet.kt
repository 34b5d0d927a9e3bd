/*
 * Groups color tokens for the resting, pressed and selected states, plus text and disabled colors,
 * under one namespace string.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * As a data class, copy() can replace one state's token and keep the rest.
 */
data class DefaultColorSet(
    override val namespace: String,
    val resting: ColorToken,
    val pressed: ColorToken,
    val selected: ColorToken,
    val text: ColorToken,
    val disabled: ColorToken
) : Namespace
