/*
 * Holds the nullable list of breadcrumbs the breadcrumb frame shows, each wrapping one styled
 * Text.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.io.Serializable

data class MEBreadcrumbFrameParams(val breadcrumbs: List<Breadcrumb>?) : FrameParams() {

    data class Breadcrumb(val text: Text) : Serializable
}
