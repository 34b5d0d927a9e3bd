package com.news.screens.ui.transform

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.models.styles.Style

/**
 * Handles mapping from a [Screen] model to [ContainerParams].
 *
 * Also handles merging [Style]s -- frame, text, color, and gradient styles -- with ones from an optional [App] and/or [Theater] (which have lower precedence).
 */
open class ContainerMapper<S : Screen<*>> {

  /** Map [screen] data model into [ContainerParams]. */
  open fun map(screen: S, theater: Theater<*, *>? = null, app: App<*>? = null): ContainerParams {
    val screenLayouts = screen.layouts
    val theaterLayouts = theater?.layouts
    // App layouts come from the app's theater entry looked up by this theater's id, not from the
    // app as a whole.
    val appLayouts = app?.getTheater(theater?.id)?.layouts
    val appStyles = app?.styles
    return ContainerParams().apply {
      frames = screen.frames
      // Only frames that are ScreenOwner contribute ids; their lists are concatenated in frame
      // order.
      screenIds = screen.frames.mapNotNull { (it as? ScreenOwner)?.screenIds }.flatten()
      // Null actions are treated as an empty list.
      addActions(screen.actions ?: emptyList())
      style = mergeStyles(
          screenStyle = screen.styles,
          theaterStyle = theater?.styles,
          appStyle = appStyles)
      // Each layout field falls back on its own: screen, then theater, then app. A screen that
      // sets only portraitLayout still takes landscapeLayout from the theater or app.
      frameLayouts = screenLayouts?.frameLayouts
          ?: theaterLayouts?.frameLayouts
          ?: appLayouts?.frameLayouts
      framesDivider = screenLayouts?.framesDivider
          ?: theaterLayouts?.framesDivider
          ?: appLayouts?.framesDivider
      portraitLayout = screenLayouts?.portraitLayout
          ?: theaterLayouts?.portraitLayout
          ?: appLayouts?.portraitLayout
      landscapeLayout = screenLayouts?.landscapeLayout
          ?: theaterLayouts?.landscapeLayout
          ?: appLayouts?.landscapeLayout
    }
  }

  /** Merge all style types (frame, text, color and gradient) into a single [Style]. */
  open fun mergeStyles(
      screenStyle: Style? = null,
      theaterStyle: Style? = null,
      appStyle: Style? = null
  ): Style = Style().apply {
    // Each list is always non-null and is empty when all three sources are null.
    frameStyles = mergeFrameStyles(
        screenStyles = screenStyle?.frameStyles,
        theaterStyles = theaterStyle?.frameStyles,
        appStyles = appStyle?.frameStyles)
    textStyles = mergeTextStyles(
        screenStyles = screenStyle?.textStyles,
        theaterStyles = theaterStyle?.textStyles,
        appStyles = appStyle?.textStyles)
    colorStyles = mergeColorStyles(
        screenStyles = screenStyle?.colorStyles,
        theaterStyles = theaterStyle?.colorStyles,
        appStyles = appStyle?.colorStyles)
    gradientStyles = mergeGradientStyles(
        screenStyles = screenStyle?.gradientStyles,
        theaterStyles = theaterStyle?.gradientStyles,
        appStyles = appStyle?.gradientStyles)
  }

  /** Merge frame styles by identifier; screen styles override theater styles, which override app styles. */
  open fun mergeFrameStyles(
      screenStyles: List<FrameStyle>? = null,
      theaterStyles: List<FrameStyle>? = null,
      appStyles: List<FrameStyle>? = null
  ): List<FrameStyle> {
    // toMap keeps the last entry when one list repeats an identifier.
    val screen = screenStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val theater = theaterStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val app = appStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    // The putAll order sets precedence, with screen last so it wins. The linked map keeps each
    // key's first position, so app [a, b] with screen [b, c] gives [a, screen b, c].
    return app.toMutableMap().apply {
          putAll(theater)
          putAll(screen)
        }
        .values.toList()
  }

  /** Merge color styles by identifier; screen styles override theater styles, which override app styles. */
  open fun mergeColorStyles(
      screenStyles: List<ColorStyle>? = null,
      theaterStyles: List<ColorStyle>? = null,
      appStyles: List<ColorStyle>? = null
  ): List<ColorStyle> {
    // Same precedence and ordering as mergeFrameStyles.
    val screen = screenStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val theater = theaterStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val app = appStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    return app.toMutableMap().apply {
          putAll(theater)
          putAll(screen)
        }
        .values.toList()
  }

  /** Merge gradient styles by identifier; screen styles override theater styles, which override app styles. */
  open fun mergeGradientStyles(
      screenStyles: List<GradientStyle>? = null,
      theaterStyles: List<GradientStyle>? = null,
      appStyles: List<GradientStyle>? = null
  ): List<GradientStyle> {
    // Same precedence and ordering as mergeFrameStyles.
    val screen = screenStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val theater = theaterStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val app = appStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    return app.toMutableMap().apply {
          putAll(theater)
          putAll(screen)
        }
        .values.toList()
  }

  /** Merge text styles by identifier; screen styles override theater styles, which override app styles. */
  open fun mergeTextStyles(
      screenStyles: List<FrameTextStyle>? = null,
      theaterStyles: List<FrameTextStyle>? = null,
      appStyles: List<FrameTextStyle>? = null
  ): List<FrameTextStyle> {
    // Same precedence and ordering as mergeFrameStyles.
    val screen = screenStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val theater = theaterStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    val app = appStyles?.map { it.identifier to it }?.toMap() ?: emptyMap()
    return app.toMutableMap().apply {
          putAll(theater)
          putAll(screen)
        }
        .values.toList()
  }
}
