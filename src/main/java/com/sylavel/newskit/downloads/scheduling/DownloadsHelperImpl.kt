/*
 * Stores one map in shared preferences, from file id to current download work name. When no entry
 * exists, the file id itself is used as the name.
 */
package com.sylavel.newskit.downloads.scheduling

import com.news.screens.preferences.Preference
import com.news.screens.preferences.RxSharedPreferences
import com.sylavel.newskit.util.identifier.IdentifierProvider
import io.reactivex.Observable

open class DownloadsHelperImpl(
    private val rxPreferences: RxSharedPreferences,
    private val identifierProvider: IdentifierProvider
) : DownloadsHelper {

    /**
     * Lazy, so the preference is looked up on first use. All methods share this one map under the
     * "downloads" key.
     */
    private val preference: Preference<Map<String, String>> by lazy {
        rxPreferences
            .getStringMap(DOWNLOADS_KEY)
    }

    override fun observeWorkName(fileId: String): Observable<String> =
        preference
            .asObservable()
            .flatMap {
                // A missing entry falls back to fileId. distinctUntilChanged then drops emissions
                // when other files' entries change.
                Observable.just(
                    it[fileId] ?: fileId
                )
            }
            .distinctUntilChanged()

    /**
     * A one-off read with the same fallback. Both a null map and a missing key give back fileId.
     */
    override fun getWorkName(fileId: String): String =
        preference
            .get()
            ?.get(fileId)
            ?: fileId

    /**
     * Makes a new random name so later work is enqueued under a different unique name. Other
     * entries are kept because the stored map is copied first.
     */
    override fun updateWorkName(fileId: String): String {
        val workName = identifierProvider.random()

        preference.set(
            (preference.get()?.toMutableMap() ?: mutableMapOf()).apply {
                put(fileId, workName)
            }
        )

        return workName
    }

    companion object {
        private const val DOWNLOADS_KEY = "downloads"
    }


}
