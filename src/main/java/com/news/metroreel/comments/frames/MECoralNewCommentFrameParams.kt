/*
 * Coral new-comment params subtype, used as MENewCommentFrame's param class.
 */
package com.news.metroreel.comments.frames

import com.sylavel.newskit.comments.coral.params.CoralNewCommentFrameParams

class MECoralNewCommentFrameParams : CoralNewCommentFrameParams()
