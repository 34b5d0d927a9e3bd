/*
 * Shows one menu section's child frames as a vertical list and signals when that section's sub
 * menu should open or close. The child frames are built once, from params.frames, when the frame
 * is created. ViewHolderFactory creates a RecyclerView with a vertical LinearLayoutManager, and
 * bind gives the child frames to a new FrameAdapter. When the view holder appears it sends a
 * MenuSectionExpandEvent with the params' parentSectionId through the frame's event bus, asking to
 * expand. When it disappears it sends the same event asking to collapse.
 */
package com.news.metroreel.frame.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.frame.ContainerFrame

class MEMenuSectionsFrame(context: Context, params: MEMenuSectionsFrameParams) :
        ContainerFrame<MEMenuSectionsFrameParams>(context, params) {

    /**
     * This list is built once per frame instance. Every later bind of any view holder shows these
     * same child frame objects.
     */
    private val childFrames = DataTransforms(context).paramsToFrames(params.frames)

    class Factory : FrameFactory<MEMenuSectionsFrameParams> {

        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun paramClass(): Class<MEMenuSectionsFrameParams> {
            return MEMenuSectionsFrameParams::class.java
        }

        override fun make(context: Context, params: MEMenuSectionsFrameParams): MEMenuSectionsFrame {
            return MEMenuSectionsFrame(context, params)
        }
    }

    private class ViewHolder constructor(val recyclerView: RecyclerView) : FrameViewHolder<MEMenuSectionsFrame>(recyclerView) {
        private lateinit var childFrameAdapter: FrameAdapter

        override fun bind(frame: MEMenuSectionsFrame) {
            super.bind(frame)
            // A fresh adapter is created on every bind instead of reusing one from an earlier
            // frame. It is given the colorStyles available at that bind.
            childFrameAdapter = FrameAdapter(recyclerView.context, colorStyles, mapOf(), null, null, null, null)
            childFrameAdapter.submitList(frame.childFrames)
            childFrameAdapter.textScale.initView(colorStyles)
            recyclerView.adapter = childFrameAdapter
        }

        /**
         * unbind reads childFrameAdapter, so it must only run after bind. Called earlier, the
         * unset lateinit field throws.
         */
        override fun unbind() {
            super.unbind()
            childFrameAdapter.textScale.onDestroyView()
            // Clearing the adapter detaches the child frames' views from this RecyclerView until
            // the next bind.
            recyclerView.adapter = null
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }

        override fun onAppear() {
            // Open initial sub menu if it exists
            val eventBus = frame?.eventBus
            val parentSectionId = frame?.params?.parentSectionId
            // Nothing is sent if the frame is unbound or has no event bus.
            if (eventBus != null && parentSectionId != null) {
                eventBus.send(MenuSectionExpandEvent(parentSectionId, true))
            }
        }

        // Collapse sub menu on disappear
        override fun onDisappear() {
            val eventBus = frame?.eventBus
            val parentSectionId = frame?.params?.parentSectionId
            if (eventBus != null && parentSectionId != null) {
                eventBus.send(MenuSectionExpandEvent(parentSectionId, false))
            }
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {
        /**
         * The single view type returned here is the same STYLE string the frame reports as its
         * viewType.
         */
        override fun getViewTypes(): Array<String>
                = arrayOf(STYLE)

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String
        ): FrameViewHolder<*> {
            val recyclerView = RecyclerView(parent.context)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            return ViewHolder(recyclerView)
        }

    }

    override val viewType: String
        get() = STYLE

    /**
     * Returns the same list built at construction, not a copy.
     */
    override fun getChildFramesIterable(): Iterable<Frame<*>> {
        return childFrames
    }

    companion object {
        private const val TYPE_KEY = "metrosMenuSections"
        private const val STYLE = "MEMenuSectionsFrame"
    }
}
