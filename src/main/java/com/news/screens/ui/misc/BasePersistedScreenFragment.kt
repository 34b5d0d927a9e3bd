/*
 * Builds a Container view for a single screen: ContainerMapper turns the screen, theater and app
 * into params, and DataTransforms turns the params' frames into frame objects. Subclasses obtain
 * the data in onCreateView and call createScreenView. The lifecycle overrides then forward
 * destroy, pause and resume to the view whenever it is a Container. The nested layout manager
 * reports an unbounded height and refuses to scroll in either direction, so the container sizes to
 * its content and a surrounding view does the scrolling.
 */
package com.news.screens.ui.misc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.container.Container
import com.news.screens.ui.layoutmanager.BasicRecyclerViewStrategy
import com.news.screens.ui.layoutmanager.FramesLayoutManager
import com.news.screens.ui.transform.ContainerMapper
import com.news.screens.ui.transform.DataTransforms

open class BasePersistedScreenFragment: Fragment() {

    protected open val containerMapper = ContainerMapper<Screen<*>>()

    /**
     * Creates a screen view based on the app, theater, and screen.
     */
    protected open fun createScreenView(
        inflater: LayoutInflater,
        app: App<*>,
        theater: Theater<*, *>,
        screen: Screen<*>
    ): View {
        val params = containerMapper.map(screen, theater, app)
        val frames = DataTransforms(inflater.context).paramsToFrames(params.frames)

        // Create the view
        return Container(
            inflater.context,
            params,
            frames,
            app.theme?.barStyles.orEmpty(),
            RecyclerViewStrategy()
        ).apply {
            // Height wraps content because the container's own layout manager does not scroll, so
            // the parent must size and scroll it.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The safe cast makes this a no-op when onCreateView returned null or a non-Container view, as
     * a child fragment can.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (view as? Container)?.willDestroy()
    }

    override fun onPause() {
        super.onPause()
        (view as? Container)?.willDisappear()
    }

    override fun onResume() {
        super.onResume()
        (view as? Container)?.willAppear()
    }

    /**
     * A layout manager that disables its own scrolling and instead lets the containing view handle it.
     */
    protected class ContainerFrameLayoutManager(context: Context) : FramesLayoutManager(context) {
        override fun getHeight() = Int.MAX_VALUE
        override fun canScrollVertically() = false
        override fun canScrollHorizontally() = false
        override fun isAutoMeasureEnabled() = true
    }

    /**
     * A strategy that uses [ContainerFrameLayoutManager] as its layout manager.
     */
    protected class RecyclerViewStrategy: BasicRecyclerViewStrategy() {
        override fun getLayoutManager(context: Context): FramesLayoutManager {
            return ContainerFrameLayoutManager(context)
        }
    }
}
