/*
 * Holds one resolved ThemeIcon under its namespace; the internal constructor keeps creation within
 * this module, as IconToken does.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection

import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIcon
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class IconTokenState internal constructor(
    override val namespace: String,
    override val value: ThemeIcon
) : Token<ThemeIcon>
