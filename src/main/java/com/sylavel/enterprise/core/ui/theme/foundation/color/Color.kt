package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * The colour tokens of one mode, by role.
 */
data class Color(
    val primary: DefaultColorSet,
    val secondary: DefaultColorSet,
    val text: TextColors,
    val link: LinkColors,
    val border: BorderColors,
    val status: StatusColors,
    val surface: SurfaceColors,
    val content: ContentColors,
) : Namespace {
    override val namespace: String = NAMESPACE

    companion object {
        const val NAMESPACE = "color"
    }
}

/**
 * The name of a colour token: its group's namespace and its key, joined by a dot.
 */
fun buildColorNamespace(namespace: String, key: String): String = "$namespace.$key"
