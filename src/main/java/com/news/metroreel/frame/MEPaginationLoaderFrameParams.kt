/*
 * Holds a nullable cursor and request type for the loader frame.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams

data class MEPaginationLoaderFrameParams(val cursor:String?, val requestType: String?) : FrameParams()
