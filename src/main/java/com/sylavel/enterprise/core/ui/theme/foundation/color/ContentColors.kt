/*
 * Pairs the text and link colour groups for content under a caller-given namespace.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class ContentColors(
    override val namespace: String,
    val text: ContentTextColors,
    val link: ContentLinkColors,
) : Namespace
