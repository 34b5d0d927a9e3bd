/*
 * Holds the five color tokens for one status: its resting, pressed and disabled states plus its
 * text and border, named by a namespace string.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class StatusColorSet(
    override val namespace: String,
    val resting: ColorToken,
    val pressed: ColorToken,
    val disabled: ColorToken,
    val text: ColorToken,
    val border: ColorToken
) : Namespace
