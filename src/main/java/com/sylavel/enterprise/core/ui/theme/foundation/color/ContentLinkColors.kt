/*
 * Holds a content link's colour tokens for the resting, pressed, inverse and disabled states,
 * under a namespace the caller supplies.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class ContentLinkColors(
    override val namespace: String,
    val resting: ColorToken,
    val pressed: ColorToken,
    val inverse: ColorToken,
    val disabled: ColorToken,
) : Namespace
