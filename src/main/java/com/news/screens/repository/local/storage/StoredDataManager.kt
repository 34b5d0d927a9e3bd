/*
 * Keeps a list of metadata as JSON under one preference key, newest first. Each change reads the
 * whole list, edits it and writes it back. It then emits on the update subject and calls the
 * subclass hook with the id and whether the item is now saved.
 */
package com.news.screens.repository.local.storage

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.repository.local.metadata.StoredMetadata
import com.news.screens.user.UserManager
import com.news.screens.util.extensions.parseList

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class StoredDataManager<Metadata : StoredMetadata> constructor(
        protected val metadataClass: Class<Metadata>,
        private val gson: Gson,
        private val userManager: UserManager,
        private val appConfig: SKAppConfig) {

    private fun emitUpdate() {
        updateEvents.onNext(Any())
    }

    private fun save(dataList: List<Metadata>) =
            userManager.userPreferences.edit().putString(preferenceKey, gson.toJson(dataList)).apply()

    /**
     * Events which tell the UI to re-render
     */
    private val updateEvents: PublishSubject<Any> = PublishSubject.create()

    protected abstract val preferenceKey: String

    protected abstract fun sendLocalDataEvent(dataId: String, isSaved: Boolean)

    open fun add(metadata: Metadata) {
        // Metadata without an id is ignored. An id already in the list leaves the list unchanged
        // and sends no events.
        val dataId = metadata.id ?: return
        val dataList = readDataFromList().toMutableList()

        if (dataList.indexOfFirst { it.id == dataId } == -1) {
            dataList.add(0, metadata)

            // Subscribers are told after save runs, so a synchronous read in onNext sees the new
            // list.
            save(dataList)
            emitUpdate()

            sendLocalDataEvent(dataId, true)
        }
    }

    open fun delete(dataId: String) {
        // Deleting an id that is absent still saves the list and sends both events.
        val dataList = readDataFromList().filter { it.id != dataId }

        save(dataList)
        emitUpdate()

        sendLocalDataEvent(dataId, false)
    }

    open fun clear() {
        // Each id goes through delete, so clearing three items saves three times and sends three
        // update events and three removal events.
        readDataFromList().mapNotNull { it.id }.forEach { delete(it) }
    }

    open fun updateEvents(): Observable<Any> = updateEvents

    open fun isStored(dataId: String) = readDataFromList().any { it.id == dataId }

    /**
     * @return content ids
     */
    open fun localDataIds(): List<String> = readDataFromList().mapNotNull { it.id }

    /**
     * A missing key gives an empty list, so callers never see null.
     */
    open fun readDataFromList(): List<Metadata> =
            userManager.userPreferences.getString(preferenceKey, null)?.let { gson.parseList(it, metadataClass) } ?: emptyList()
}
