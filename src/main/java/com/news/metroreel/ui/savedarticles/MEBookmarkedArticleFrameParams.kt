/*
 * Frame for one bookmarked article. It copies a base BookmarkedArticleFrameParams, adds a theater
 * id, comment flag and video duration text, and supplies a menu list as a MenuMaker.
 */
package com.news.metroreel.ui.savedarticles

import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams

open class MEBookmarkedArticleFrameParams(
        params: BookmarkedArticleFrameParams,
        var theaterId: String? = null,
        var hasComments: Boolean? = false,
        var videoDuration: Text? = null
) : BookmarkedArticleFrameParams(params), MenuContract.MenuMaker {
    /**
     * Starts null; MEBookmarkManager sets it to a single delete menu.
     */
    override var menu: List<Menu>? = null

}
