package com.news.screens.repository

/**
 * Where a repository looks for data, and in which order.
 */
enum class RepositorySource {
    /** Memory, then disk (expired entries too), then the network. */
    LocalDataFirst,
    /** Unexpired local data, then the network, then expired local data. */
    FreshData,
    /** Memory and disk only, expired entries too. */
    OnlyLocalData
}
