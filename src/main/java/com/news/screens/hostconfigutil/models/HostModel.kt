/*
 * Describes one selectable host; selected compares its id with HostUtil's stored current id.
 */
package com.news.screens.hostconfigutil.models

import com.news.screens.hostconfigutil.HostUtil

open class HostModel(val id: Int, val name: String, internal val hostUrl: String, val token: String) {

	val selected: Boolean get() = HostUtil.getInstance().currentHostId == id
}
