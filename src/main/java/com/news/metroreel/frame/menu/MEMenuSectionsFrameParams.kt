/*
 * Names the section used in expand events and lists the child frames shown under it.
 */
package com.news.metroreel.frame.menu

import com.news.screens.models.base.FrameParams

import java.io.Serializable

data class MEMenuSectionsFrameParams(
        val parentSectionId: String,
        val frames: List<FrameParams>) : FrameParams(), Serializable
