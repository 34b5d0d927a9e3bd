package com.sylavel.enterprise.core.ui.theme.restriction.api.token

/**
 * Anything that stands under a name in the theme: a token, or a group of tokens.
 */
interface Namespace {
    val namespace: String
}
