/*
 * Bundles four link color tokens, one for each of the resting, pressed and disabled states plus a
 * contrast variant, with the namespace string that Namespace requires.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class LinkColors(
    override val namespace: String,
    val resting: ColorToken,
    val pressed: ColorToken,
    val contrast: ColorToken,
    val disabled: ColorToken,
) : Namespace
