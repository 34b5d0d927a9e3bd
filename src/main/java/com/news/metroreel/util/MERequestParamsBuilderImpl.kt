/*
 * Rewrites screen IDs before the base builder turns them into request parameters, replacing or
 * adding property/value path segments from the filters registered for each screen ID. buildParams
 * passes the theater ID through unchanged and hands the rewritten list to the superclass. Filters
 * apply only if screenFiltersMap is filled before buildParams is called.
 */
package com.news.metroreel.util

import android.net.Uri
import com.news.metroreel.repository.ScreenQuery
import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilderImpl
import com.news.screens.util.config.ConfigProvider
import timber.log.Timber

class MERequestParamsBuilderImpl(appConfig: SKAppConfig, configProvider: ConfigProvider) : RequestParamsBuilderImpl(appConfig, configProvider) {

    /**
     * Keys must equal the screen ID string exactly, query included. An ID with no entry passes
     * through unchanged.
     */
    internal var screenFiltersMap: MutableMap<String, MutableSet<ScreenQuery.Filter>> = mutableMapOf()

    private fun transformScreenIdsWithFilters(screenIds: List<String>?): List<String>? {
        // The method works on a copy, so the caller's list is never modified. The iterator's set
        // call writes each rewritten ID back into that copy.
        val trackedList = screenIds?.toMutableList()
        val trackedListIterator = trackedList?.listIterator()

        while (trackedListIterator?.hasNext() == true) {
            val trackedScreenId = trackedListIterator.next()
            if (!screenFiltersMap.containsKey(trackedScreenId)) {
                continue
            }

            Timber.d("Filters found for Screen ID [ $trackedScreenId ]")
            val filters = screenFiltersMap[trackedScreenId]
            val currentScreenIdUri = Uri.parse(trackedScreenId)
            val newUri: Uri.Builder = Uri.EMPTY.buildUpon()

            // Keep theater id
            newUri.appendPath(currentScreenIdUri.pathSegments[0])

            // Filter existing Property-Value pairs based on supplied filter pairs
            for (i in 1 until currentScreenIdUri.pathSegments.size step 2) {

                val propertyValue = currentScreenIdUri.pathSegments[i]
                var matchingFilter: ScreenQuery.Filter? = null

                filters?.let { filterPairs ->
                    for (filter in filterPairs) {
                        // A filter matches when the property segment contains the filter's
                        // property as a substring. The first match in the set's iteration order
                        // wins.
                        if (propertyValue.contains(filter?.property.toString())) {
                            matchingFilter = filter
                            break
                        }
                    }
                }

                // Example: for t1/section/news?x=1 with the filter section=sport, this pair
                // becomes section/sport. A pair with no matching filter keeps its original value.
                newUri.appendPath(propertyValue)

                if (matchingFilter != null) {
                    if (newUri.appendPath(matchingFilter!!.value) == null) {
                        newUri.appendPath(currentScreenIdUri.pathSegments[i+1])
                    }
                } else {
                    newUri.appendPath(currentScreenIdUri.pathSegments[i+1])
                }
            }

            // Append the filter pairs whose value is not yet present
            filters?.run {
                for (filter in this) {
                    // A filter is appended as a new pair only when its value is in no segment
                    // built so far, so a filter already applied above is not repeated. For
                    // example, region=nsw turns t1/section/news into t1/section/news/region/nsw.
                    if (!newUri.build().pathSegments.contains(filter?.value)) {
                        newUri.appendPath(filter?.property)
                        newUri.appendPath(filter?.value)
                    }
                }
            }

            // Append the query string
            newUri.encodedQuery(currentScreenIdUri.query)

            // The built path starts with a slash, which is removed, and the original encoded query
            // is appended, giving t1/section/sport?x=1.
            newUri.build().path?.let { transformedString ->
                val finalTransformedString = transformedString.removePrefix("/") +
                    (currentScreenIdUri.encodedQuery?.let { "?$it" } ?: "")

                Timber.d("Transformed Screen ID : \n [ $trackedScreenId ]\n  [ ${finalTransformedString} ]")
                trackedListIterator.set(finalTransformedString)
            }
        }
        // A null input list gives null.
        return trackedList?.toList() ?: screenIds //<Returns the copy holding the transformed values
    }

    override fun buildParams(theaterId: String, screenIds: List<String>?): Map<String, String> {
        return super.buildParams(theaterId, transformScreenIdsWithFilters(screenIds))
    }
}
