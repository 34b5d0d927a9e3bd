package com.sylavel.enterprise.core.ui.theme.restriction.api.token

/**
 * A named design value: [namespace] is the token's name, [value] what it stands for.
 */
interface Token<T> : Namespace {
    val value: T
}
