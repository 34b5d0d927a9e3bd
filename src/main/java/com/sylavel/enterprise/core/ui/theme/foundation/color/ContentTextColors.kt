/*
 * Holds the text color tokens for one namespace, one token for each emphasis or state.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * As a data class, equality compares the namespace and every token.
 */
data class ContentTextColors(
    override val namespace: String,
    val default: ColorToken,
    val subtle: ColorToken,
    val inverse: ColorToken,
    val disabled: ColorToken
) : Namespace
