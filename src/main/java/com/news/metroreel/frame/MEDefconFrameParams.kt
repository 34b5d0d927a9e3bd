/*
 * Describes a container frame holding a background and two ordered lists of child frames, and
 * reports both lists as its children.
 */
package com.news.metroreel.frame

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.data.api.model.ContainerFrameParams
import java.io.Serializable

data class MEDefconFrameParams(
    val background: DefconBackground,
    val topFrames: List<FrameParams>,
    val bottomFrames: List<FrameParams>,
    var defconHeight: Int,
    var statusBarPadding: Int
): ContainerFrameParams() {

    /**
     * Built anew on each read, top frames first: two top and one bottom frame give three children.
     */
    override val childFrames: List<FrameParams> get() = topFrames + bottomFrames

    /**
     * Any of the three background parts may be null.
     */
    data class DefconBackground(
        val portraitImage: Image?,
        val landscapeImage: Image?,
        val gradient: Gradient?
    ) : Serializable {

        data class Gradient(
            val colors: List<String>
        ) : Serializable
    }
}
