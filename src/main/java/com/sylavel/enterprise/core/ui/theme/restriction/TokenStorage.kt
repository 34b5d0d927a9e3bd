package com.sylavel.enterprise.core.ui.theme.restriction

/**
 * A group of tokens that custom tokens can replace by name.
 */
interface TokenStorage<T> {
    fun resolve(tokenName: String, default: T): T

    fun areCustomTokensValid(customTokens: Map<String, T>): Boolean
}
