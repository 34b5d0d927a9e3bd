/*
 * Data class holding the tab list, currently selected tab id and style string for a tab filter
 * frame; each Tab pairs a filter with its selected and unselected labels, icon, background colour
 * and corner radius.
 */
package com.news.metroreel.frame

import com.news.screens.models.Image
import com.news.screens.models.base.Filter
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

data class METabsFilterFrameParams(
    val tabs: List<Tab>?,
    var selectedTabId: Int?,
    val style: String?
) : FrameParams(), Serializable {

    data class Tab(
        val id: Int?,
        val filter: Filter?,
        val selectedLabel: Text?,
        val unSelectedLabel: Text?,
        val iconUrl: Image?,
        @ColorString
        val selectedBackgroundColor: String?,
        val cornerRadius: MEPlayDetailsFrameParams.CornerRadius?
    ): Serializable
}
