/*
 * Coral comments list params whose comment items are MECommentFrameParams.
 */
package com.news.metroreel.comments.frames

import com.sylavel.newskit.comments.coral.params.BaseCoralCommentsListFrameParams

class MECommentsListFrameParams : BaseCoralCommentsListFrameParams<MECommentFrameParams>()
