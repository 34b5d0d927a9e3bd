/*
 * Registers the app's comment frames after the Coral extension's own frames. Each frame is paired
 * with the view holder factory that renders it.
 */
package com.news.metroreel.comments

import com.news.metroreel.comments.frames.MECommentFrame
import com.news.metroreel.comments.frames.MECommentsButtonFrame
import com.news.metroreel.comments.frames.MECommentsHeaderFrame
import com.news.metroreel.comments.frames.MECommentsListFrame
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame
import com.news.metroreel.comments.frames.MENewCommentFrame
import com.news.screens.frames.FrameRegistry
import com.sylavel.newskit.comments.coral.CoralCommentsExtension

internal class MECoralCommentsExtension : CoralCommentsExtension("") {
    override fun registerFrames(registry: FrameRegistry) {
        // The base extension's frames are registered first, then the app-specific pairs below.
        super.registerFrames(registry)
        registry.registerFrame(MECommentsButtonFrame.Factory, MECommentsButtonFrame.ViewHolderFactory)
        registry.registerFrame(MECommentFrame.Factory, MECommentFrame.ViewHolderFactory)
        registry.registerFrame(MECommentsListFrame.Factory, MECommentsListFrame.ViewHolderFactory)
        registry.registerFrame(MENewCommentFrame.Factory, MENewCommentFrame.ViewHolderFactory)
        registry.registerFrame(MECommentsHeaderFrame.Factory, MECommentsHeaderFrame.ViewHolderFactory)

        // This pair is created through constructors, whereas the lines above pass existing Factory
        // and ViewHolderFactory objects.
        registry.registerFrame(MEEmptyCommentsFrame.Factory(), MEEmptyCommentsFrame.ViewHolderFactory())

    }
}
