/*
 * Shows a name next to a toggle button and keeps the button in step with whether the frame's value
 * is stored in an injected FollowManager. At construction the frame has its FollowManager injected
 * into a separate holder object. Factory builds frames for the "follow" type key.
 * ViewHolderFactory builds a horizontal row whose two children ViewHolder finds by index. On bind
 * the button's checked state comes from isFollowing, and each click calls toggleFollow and sets
 * the button from the result.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.repository.local.storage.FollowManager
import com.sylavel.newskit.data.api.model.FollowFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * Frame with a name and a follow button: following stores the value under its domain (topic) in
 * the follow manager, unfollowing removes it.
 */
open class FollowFrame(context: Context, params: FollowFrameParams) : Frame<FollowFrameParams>(context, params) {

    /**
     * Holds the injected FollowManager apart from the frame; its followManager is lateinit, so the
     * init block has to fill it before isFollowing or toggleFollow read it.
     */
    protected val injected = FollowFrameInjected()

    /**
     * If the application context does not implement HasNewsKitComponent, this cast throws
     * ClassCastException and the frame is not built.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(injected)
    }

    override val viewType: String
        get() = VIEW_TYPE_FOLLOW

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.name, textStyles)
    }

    /**
     * A frame with no value is never reported as followed, so its button binds unchecked.
     */
    open fun isFollowing(): Boolean = params.value?.let { injected.followManager.isStored(it) } ?: false

    /**
     * Follows or unfollows the value; returns whether it is followed now.
     */
    @Suppress("UNCHECKED_CAST")
    open fun toggleFollow(): Boolean {
        // Without a value there is nothing to store or delete, so a click leaves the button
        // unchecked.
        val value = params.value ?: return false
        val followManager = injected.followManager as FollowManager<FollowMetadata>
        // Acts as a toggle. A stored value is deleted and false is returned. Otherwise a
        // FollowMetadata is added with the value as id and the domain as topic, and true is
        // returned. Example: for a value already stored, a click deletes it and the button ends
        // unchecked.
        if (followManager.isStored(value)) {
            followManager.delete(value)
            return false
        }
        followManager.add(FollowMetadata().apply {
            id = value
            topic = params.domain
        })
        return true
    }

    class FollowFrameInjected {
        @Inject
        lateinit var followManager: FollowManager<*>
    }

    open class Factory : FrameFactory<FollowFrameParams> {
        override fun make(context: Context, params: FollowFrameParams) = FollowFrame(context, params)
        override fun paramClass() = FollowFrameParams::class.java
        override fun typeKey() = "follow"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_FOLLOW)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val context = parent.context
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Zero width with weight 1 gives the name all the width the toggle button does not
                // take.
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(ToggleButton(context).apply {
                    textOn = context.getString(com.sylavel.newskit.R.string.following)
                    textOff = context.getString(com.sylavel.newskit.R.string.follow)
                })
            }
            return ViewHolder(layout)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<FollowFrame>(itemView) {
        /**
         * Children are found by position, so this must match the order makeViewHolder adds them:
         * the text at 0 and the toggle at 1.
         */
        protected val nameView: TextView = (itemView as ViewGroup).getChildAt(0) as TextView
        protected val followButton: ToggleButton = (itemView as ViewGroup).getChildAt(1) as ToggleButton

        override fun bind(frame: FollowFrame) {
            super.bind(frame)
            frame.params.name?.let { bindTextView(nameView, it) }
            followButton.isChecked = frame.isFollowing()
            // The checked state is set from toggleFollow's return rather than left to the
            // ToggleButton's own flip, so it matches what was stored.
            followButton.setOnClickListener { followButton.isChecked = frame.toggleFollow() }
        }

        override fun unbind() {
            // Drops the listener so a recycled holder cannot toggle the frame it was last bound
            // to.
            followButton.setOnClickListener(null)
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_FOLLOW = "FollowFrame.VIEW_TYPE_FOLLOW"
    }
}
