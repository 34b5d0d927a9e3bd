/*
 * Declares a repository contract of three suspend methods that load items by id, plus default
 * RxJava wrappers around them. Each wrapper runs its suspend call inside rxMaybe or rxSingle and
 * converts the result with toObservable, so a subscriber gets at most one item, then completion or
 * an error.
 */
package com.news.screens.repository

import io.reactivex.Observable
import androidx.annotation.CheckResult
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

public interface Repository<out T> {
    public suspend fun obtain(
        id: String,
        params: Map<String, String>? = null,
        domain: String? = null,
        source: RepositorySource = RepositorySource.FreshData
    ): T?

    public suspend fun obtainForceFetch(
        id: String,
        params: Map<String, String>? = null,
        domain: String? = null,
    ): T?

    public suspend fun obtainList(
        ids: List<String>,
        params: Map<String, String>? = null,
        domain: String? = null
    ): List<T>

    /**
     * The get wrappers pass no source, so obtain uses FreshData; a null result becomes an
     * IllegalStateException "Null data", delivered as onError.
     */
    @CheckResult
    public operator fun get(id: String, params: Map<String, String>? = null): Observable<T & Any> =
        rxMaybe { obtain(id, params) ?: error("Null data") }.toObservable()
    @CheckResult
    public operator fun get(id: String, params: Map<String, String>? = null, domain: String): Observable<T & Any> =
        rxMaybe { obtain(id, params, domain) ?: error("Null data") }.toObservable()
    /**
     * Unlike get, a null result here makes the Maybe complete empty, so the Observable completes
     * without emitting or erroring.
     */
    @CheckResult
    public fun forceFetch(id: String, params: Map<String, String>? = null): Observable<T & Any> =
        rxMaybe<T & Any> { obtainForceFetch(id, params) }.toObservable()
    @CheckResult
    public fun forceFetch(id: String, params: Map<String, String>? = null, domain: String): Observable<T & Any> =
        rxMaybe<T & Any> { obtainForceFetch(id, params, domain) }.toObservable()
    @CheckResult
    public fun getList(ids: List<String>, params: Map<String, String>? = null): Observable<List<@UnsafeVariance T>> =
        rxSingle { obtainList(ids, params) }.toObservable()
    @CheckResult
    public fun getList(ids: List<String>, params: Map<String, String>? = null, domain: String): Observable<List<@UnsafeVariance T>> =
        rxSingle { obtainList(ids, params, domain) }.toObservable()
}
