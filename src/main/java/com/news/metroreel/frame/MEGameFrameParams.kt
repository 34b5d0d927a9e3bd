/*
 * Params for the game frame: article frame params plus an optional description text.
 */
package com.news.metroreel.frame

import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.ArticleFrameParams

data class MEGameFrameParams(val description: Text?) : ArticleFrameParams()
