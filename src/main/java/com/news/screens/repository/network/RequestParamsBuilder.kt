/*
 * Builds request parameter maps from app, theater, screen and query inputs; the overloads differ
 * in which of these inputs they take.
 */
package com.news.screens.repository.network

import com.news.screens.repository.network.query.ScreenQuery

interface RequestParamsBuilder {
    fun buildParams(appId: String, theaterId: String, screenIds: List<String>?, screenQuery: ScreenQuery?): Map<String, String>

    fun buildParams(theaterId: String?): Map<String, String>

    fun buildParams(theaterId: String, screenIds: List<String>?): Map<String, String>

    fun buildParams(theaterId: String, screenIds: List<String>?, screenQuery: ScreenQuery?): Map<String, String>

    fun buildParams(theaterId: String, screenIds: List<String>?, targetScreenId: String?, offsetLimit: Int): Map<String, String>

    /**
     * Works the other way: takes a params map, possibly null, and returns a pair of strings.
     */
    fun getTheaterScreens(params: Map<String, String>?): Pair<String, String>
}
