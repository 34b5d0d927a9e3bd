package com.news.screens.ui.transform

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.ui.container.Container
import javax.inject.Inject
import timber.log.Timber

/**
 * Handles transforming container [ContainerParams] data into a view container
 * and individual items within the [ContainerParams] into the corresponding [Frame]s.
 */
@Suppress("MemberVisibilityCanPrivate")
open class DataTransforms(context: Context) {

  /** @property context Context used to build containers and frames. */
  private val context: Context

  /** @property frameRegistry View and view holder registration data. See [FrameRegistry]. */
  @Inject lateinit var frameRegistry: FrameRegistry

  /** Injects dependencies through the application's ScreenKit component. */
  init {
    // The application context must implement HasScreenKitComponent, or the cast throws.
    // frameRegistry is only set after this inject call.
    this.context = context
    (context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(this)
  }

  /** Maps [ContainerParams] data to a [Container] view. */
  @JvmOverloads
  open fun dataContainerToViewContainer(
      containerParams: ContainerParams,
      barStyles: List<BarStyle>,
      diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>? = null
  ): Container = Container(
      context,
      containerParams,
      paramsToFrames(containerParams.frames),
      barStyles,
      null,
      diffUtilItemCallback)

  /** Maps [FrameParams] data into a view holder implementation of [Frame]. */
  @Suppress("UNCHECKED_CAST")
  open fun paramsToFrame(frameParams: FrameParams): Frame<*>? =
      frameRegistry.factories[frameParams.type]?.let { pair ->
        (pair.first as? FrameFactory<FrameParams>)?.make(context, frameParams)?.let {
          // A made frame is kept only if the registry entry's second element lists its viewType. A
          // null entry or list fails the == true check and drops the frame.
          if (pair.second?.viewTypes?.contains(it.viewType) == true) {
            it
          } else {
            // A type with no registered factory returns null without this warning. paramsToFrames
            // then leaves that frame out.
            Timber.w("Unknown viewType: ${it.viewType} for $it.")
            null
          }
        }
      }

  /** Maps [FrameParams] data into view holder implementations of [Frame]s. */
  open fun paramsToFrames(frameParams: List<FrameParams>?): List<Frame<*>> =
      frameParams?.mapNotNull { paramsToFrame(it) } ?: emptyList()
}
