/*
 * Builds the light and dark color token trees of the theme from a Palette. The public entry points
 * fix a ColorMode and call colorTokens. colorTokens calls one builder per group (primary,
 * secondary, text, link, border, status, surface, content) with that same mode and palette, then
 * assembles the results into a Color. Each builder switches on the mode and pairs a key with one
 * palette swatch; the key comes from buildColorNamespace, given the group's namespace and a role
 * name. No state is kept between calls: the palette is only read, and each call constructs a new
 * tree of token objects.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import kotlin.jvm.JvmOverloads as AdFactory
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken

/**
 * Like every builder here, the when has no else branch, so it compiles only while LIGHT and DARK
 * cover every ColorMode; adding a mode forces each builder in this file to handle it. Light mode
 * takes black tints (10 default, 40 heavy) and dark mode takes white tints (20 default, 40 heavy).
 */
private fun borderColors(mode: ColorMode, palette: Palette): BorderColors = when (mode) {
    // The first argument to buildColorNamespace repeats the namespace field as a separate literal,
    // so renaming a group means editing every copy or the keys drift from the namespace. Example:
    // the light default token is built from ("color.border", "default") with palette.blackTint10.
    ColorMode.LIGHT -> BorderColors(
        namespace = "color.border",
        default = ColorToken(buildColorNamespace("color.border", "default"), palette.blackTint10),
        heavy = ColorToken(buildColorNamespace("color.border", "heavy"), palette.blackTint40),
    )
    // Only the swatches change from the light branch; the keys are the same, so consumers look up
    // the same names in either mode.
    ColorMode.DARK -> BorderColors(
        namespace = "color.border",
        default = ColorToken(buildColorNamespace("color.border", "default"), palette.whiteTint20),
        heavy = ColorToken(buildColorNamespace("color.border", "heavy"), palette.whiteTint40),
    )
}

/**
 * Both public entry points pass through this function. Every group builder receives the same mode
 * here, so one Color never mixes light and dark tokens. The builders are independent and only read
 * the palette, so their order has no effect and they are passed by name.
 */
private fun colorTokens(mode: ColorMode, palette: Palette) = Color(
    primary = primaryColors(mode, palette),
    secondary = secondaryColors(mode, palette),
    text = textColors(mode, palette),
    link = linkColors(mode, palette),
    border = borderColors(mode, palette),
    status = statusColors(mode, palette),
    surface = surfaceColors(mode, palette),
    content = contentColors(mode, palette),
)

/**
 * Internal rather than private like the other builders, so other code in the same module can build
 * this group on its own. Its text and link swatches match textColors and linkColors for each mode,
 * with "inverse" where those use "contrast". The values are written out twice, so changing one
 * group does not update the other.
 */
internal fun contentColors(mode: ColorMode, palette: Palette): ContentColors = when (mode) {
    // Each nested group carries its own namespace that extends "color.content", but the child
    // strings are literals and are not derived from the parent field.
    ColorMode.LIGHT -> ContentColors(
        namespace = "color.content",
        text = ContentTextColors(
            namespace = "color.content.text",
            default = ColorToken(buildColorNamespace("color.content.text", "default"), palette.grey100),
            subtle = ColorToken(buildColorNamespace("color.content.text", "subtle"), palette.grey60),
            inverse = ColorToken(buildColorNamespace("color.content.text", "inverse"), palette.grey10),
            disabled = ColorToken(buildColorNamespace("color.content.text", "disabled"), palette.grey40),
        ),
        link = ContentLinkColors(
            namespace = "color.content.link",
            resting = ColorToken(buildColorNamespace("color.content.link", "resting"), palette.blackTint100),
            pressed = ColorToken(buildColorNamespace("color.content.link", "pressed"), palette.blackTint40),
            inverse = ColorToken(buildColorNamespace("color.content.link", "inverse"), palette.grey10),
            disabled = ColorToken(buildColorNamespace("color.content.link", "disabled"), palette.grey40),
        ),
    )
    // In dark mode text default and inverse both resolve to whiteTint100, as do link resting and
    // inverse, so these role pairs share one swatch.
    ColorMode.DARK -> ContentColors(
        namespace = "color.content",
        text = ContentTextColors(
            namespace = "color.content.text",
            default = ColorToken(buildColorNamespace("color.content.text", "default"), palette.whiteTint100),
            subtle = ColorToken(buildColorNamespace("color.content.text", "subtle"), palette.whiteTint70),
            inverse = ColorToken(buildColorNamespace("color.content.text", "inverse"), palette.whiteTint100),
            disabled = ColorToken(buildColorNamespace("color.content.text", "disabled"), palette.whiteTint40),
        ),
        link = ContentLinkColors(
            namespace = "color.content.link",
            resting = ColorToken(buildColorNamespace("color.content.link", "resting"), palette.whiteTint100),
            pressed = ColorToken(buildColorNamespace("color.content.link", "pressed"), palette.whiteTint60),
            inverse = ColorToken(buildColorNamespace("color.content.link", "inverse"), palette.whiteTint100),
            disabled = ColorToken(buildColorNamespace("color.content.link", "disabled"), palette.whiteTint40),
        ),
    )
}

/**
 * AdFactory is JvmOverloads imported under another name. It makes the compiler emit an extra
 * overload without the palette parameter for Java callers, who cannot use Kotlin default
 * arguments. This function only forwards to darkColor, so both return equal trees for the same
 * palette.
 */
@AdFactory
public fun darkColorTokens(
    palette: Palette = defaultPalette,
): com.sylavel.enterprise.core.ui.theme.foundation.color.Color = darkColor(palette)
/**
 * darkColor has no overload annotation, so Java callers must pass a palette; Kotlin callers can
 * omit it and get defaultPalette. Each call builds a fresh Color and fresh token objects, and
 * nothing is cached.
 */
public fun darkColor(
    palette: Palette = defaultPalette,
): com.sylavel.enterprise.core.ui.theme.foundation.color.Color = colorTokens(ColorMode.DARK, palette)

/**
 * Light counterpart of darkColorTokens: it forwards to lightColor and carries the same overload
 * annotation for Java callers.
 */
@AdFactory
public fun lightColorTokens(
    palette: Palette = defaultPalette,
): com.sylavel.enterprise.core.ui.theme.foundation.color.Color = lightColor(palette)
/**
 * Fixes ColorMode.LIGHT. All differences between light and dark live in the when branches of the
 * group builders, not in these entry points.
 */
public fun lightColor(
    palette: Palette = defaultPalette,
): com.sylavel.enterprise.core.ui.theme.foundation.color.Color = colorTokens(ColorMode.LIGHT, palette)

/**
 * Link roles are resting, pressed, contrast and disabled. For each mode the values match the link
 * part of contentColors, which names the contrast role "inverse".
 */
private fun linkColors(mode: ColorMode, palette: Palette): LinkColors = when (mode) {
    // Light pressed steps down from blackTint100 to blackTint40. Contrast and disabled come from
    // the grey scale (10 and 40).
    ColorMode.LIGHT -> LinkColors(
        namespace = "color.link",
        resting = ColorToken(buildColorNamespace("color.link", "resting"), palette.blackTint100),
        pressed = ColorToken(buildColorNamespace("color.link", "pressed"), palette.blackTint40),
        contrast = ColorToken(buildColorNamespace("color.link", "contrast"), palette.grey10),
        disabled = ColorToken(buildColorNamespace("color.link", "disabled"), palette.grey40),
    )
    // In dark mode contrast and resting share whiteTint100, and pressed drops to whiteTint60.
    ColorMode.DARK -> LinkColors(
        namespace = "color.link",
        resting = ColorToken(buildColorNamespace("color.link", "resting"), palette.whiteTint100),
        pressed = ColorToken(buildColorNamespace("color.link", "pressed"), palette.whiteTint60),
        contrast = ColorToken(buildColorNamespace("color.link", "contrast"), palette.whiteTint100),
        disabled = ColorToken(buildColorNamespace("color.link", "disabled"), palette.whiteTint40),
    )
}

/**
 * DefaultColorSet is shared with secondaryColors, so both groups expose the same five roles. In
 * both modes resting (blue50), pressed (blue70) and text (whiteTint100) are the same; only
 * selected and disabled change with the mode.
 */
private fun primaryColors(mode: ColorMode, palette: Palette): DefaultColorSet = when (mode) {
    // In light mode selected shares the resting swatch blue50, and disabled is blackTint10.
    ColorMode.LIGHT -> DefaultColorSet(
        namespace = "color.primary",
        resting = ColorToken(buildColorNamespace("color.primary", "resting"), palette.blue50),
        pressed = ColorToken(buildColorNamespace("color.primary", "pressed"), palette.blue70),
        selected = ColorToken(buildColorNamespace("color.primary", "selected"), palette.blue50),
        text = ColorToken(buildColorNamespace("color.primary", "text"), palette.whiteTint100),
        disabled = ColorToken(buildColorNamespace("color.primary", "disabled"), palette.blackTint10),
    )
    // Dark mode moves selected to blue90 and disabled to whiteTint20.
    ColorMode.DARK -> DefaultColorSet(
        namespace = "color.primary",
        resting = ColorToken(buildColorNamespace("color.primary", "resting"), palette.blue50),
        pressed = ColorToken(buildColorNamespace("color.primary", "pressed"), palette.blue70),
        selected = ColorToken(buildColorNamespace("color.primary", "selected"), palette.blue90),
        text = ColorToken(buildColorNamespace("color.primary", "text"), palette.whiteTint100),
        disabled = ColorToken(buildColorNamespace("color.primary", "disabled"), palette.whiteTint20),
    )
}

/**
 * Secondary draws only from black or white tints, never a hue, and uses the same role keys as
 * primary under "color.secondary".
 */
private fun secondaryColors(mode: ColorMode, palette: Palette): DefaultColorSet = when (mode) {
    // Light resting and disabled share blackTint10. Pressed is blackTint20, selected blackTint70
    // and text blackTint100.
    ColorMode.LIGHT -> DefaultColorSet(
        namespace = "color.secondary",
        resting = ColorToken(buildColorNamespace("color.secondary", "resting"), palette.blackTint10),
        pressed = ColorToken(buildColorNamespace("color.secondary", "pressed"), palette.blackTint20),
        selected = ColorToken(buildColorNamespace("color.secondary", "selected"), palette.blackTint70),
        text = ColorToken(buildColorNamespace("color.secondary", "text"), palette.blackTint100),
        disabled = ColorToken(buildColorNamespace("color.secondary", "disabled"), palette.blackTint10),
    )
    // Dark resting and disabled share whiteTint20. Selected and text share whiteTint100, and
    // pressed is whiteTint30.
    ColorMode.DARK -> DefaultColorSet(
        namespace = "color.secondary",
        resting = ColorToken(buildColorNamespace("color.secondary", "resting"), palette.whiteTint20),
        pressed = ColorToken(buildColorNamespace("color.secondary", "pressed"), palette.whiteTint30),
        selected = ColorToken(buildColorNamespace("color.secondary", "selected"), palette.whiteTint100),
        text = ColorToken(buildColorNamespace("color.secondary", "text"), palette.whiteTint100),
        disabled = ColorToken(buildColorNamespace("color.secondary", "disabled"), palette.whiteTint20),
    )
}

/**
 * Five StatusColorSet groups share the same five roles. The LIGHT and DARK branches are
 * value-for-value identical, so a palette change affects both modes alike, but editing one branch
 * by hand does not update the other. Resting and pressed use step 60 and step 70 of each set's
 * hue.
 */
private fun statusColors(mode: ColorMode, palette: Palette): StatusColors = when (mode) {
    // Every status set uses grey20 for disabled and whiteTint30 for border. Text is grey10 in all
    // sets except breaking, which uses grey100 over its yellow resting swatch.
    ColorMode.LIGHT -> StatusColors(
        namespace = "color.status",
        info = StatusColorSet(
            namespace = "color.status.info",
            resting = ColorToken(buildColorNamespace("color.status.info", "resting"), palette.indigo60),
            pressed = ColorToken(buildColorNamespace("color.status.info", "pressed"), palette.indigo70),
            disabled = ColorToken(buildColorNamespace("color.status.info", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.info", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.info", "border"), palette.whiteTint30),
        ),
        error = StatusColorSet(
            namespace = "color.status.error",
            resting = ColorToken(buildColorNamespace("color.status.error", "resting"), palette.red60),
            pressed = ColorToken(buildColorNamespace("color.status.error", "pressed"), palette.red70),
            disabled = ColorToken(buildColorNamespace("color.status.error", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.error", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.error", "border"), palette.whiteTint30),
        ),
        success = StatusColorSet(
            namespace = "color.status.success",
            resting = ColorToken(buildColorNamespace("color.status.success", "resting"), palette.green60),
            pressed = ColorToken(buildColorNamespace("color.status.success", "pressed"), palette.green70),
            disabled = ColorToken(buildColorNamespace("color.status.success", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.success", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.success", "border"), palette.whiteTint30),
        ),
        warning = StatusColorSet(
            namespace = "color.status.warning",
            resting = ColorToken(buildColorNamespace("color.status.warning", "resting"), palette.amber60),
            pressed = ColorToken(buildColorNamespace("color.status.warning", "pressed"), palette.amber70),
            disabled = ColorToken(buildColorNamespace("color.status.warning", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.warning", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.warning", "border"), palette.whiteTint30),
        ),
        breaking = StatusColorSet(
            namespace = "color.status.breaking",
            resting = ColorToken(buildColorNamespace("color.status.breaking", "resting"), palette.yellow60),
            pressed = ColorToken(buildColorNamespace("color.status.breaking", "pressed"), palette.yellow70),
            disabled = ColorToken(buildColorNamespace("color.status.breaking", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.breaking", "text"), palette.grey100),
            border = ColorToken(buildColorNamespace("color.status.breaking", "border"), palette.whiteTint30),
        ),
    )
    // Repeats the light branch exactly, including grey100 as the breaking text swatch.
    ColorMode.DARK -> StatusColors(
        namespace = "color.status",
        info = StatusColorSet(
            namespace = "color.status.info",
            resting = ColorToken(buildColorNamespace("color.status.info", "resting"), palette.indigo60),
            pressed = ColorToken(buildColorNamespace("color.status.info", "pressed"), palette.indigo70),
            disabled = ColorToken(buildColorNamespace("color.status.info", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.info", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.info", "border"), palette.whiteTint30),
        ),
        error = StatusColorSet(
            namespace = "color.status.error",
            resting = ColorToken(buildColorNamespace("color.status.error", "resting"), palette.red60),
            pressed = ColorToken(buildColorNamespace("color.status.error", "pressed"), palette.red70),
            disabled = ColorToken(buildColorNamespace("color.status.error", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.error", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.error", "border"), palette.whiteTint30),
        ),
        success = StatusColorSet(
            namespace = "color.status.success",
            resting = ColorToken(buildColorNamespace("color.status.success", "resting"), palette.green60),
            pressed = ColorToken(buildColorNamespace("color.status.success", "pressed"), palette.green70),
            disabled = ColorToken(buildColorNamespace("color.status.success", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.success", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.success", "border"), palette.whiteTint30),
        ),
        warning = StatusColorSet(
            namespace = "color.status.warning",
            resting = ColorToken(buildColorNamespace("color.status.warning", "resting"), palette.amber60),
            pressed = ColorToken(buildColorNamespace("color.status.warning", "pressed"), palette.amber70),
            disabled = ColorToken(buildColorNamespace("color.status.warning", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.warning", "text"), palette.grey10),
            border = ColorToken(buildColorNamespace("color.status.warning", "border"), palette.whiteTint30),
        ),
        breaking = StatusColorSet(
            namespace = "color.status.breaking",
            resting = ColorToken(buildColorNamespace("color.status.breaking", "resting"), palette.yellow60),
            pressed = ColorToken(buildColorNamespace("color.status.breaking", "pressed"), palette.yellow70),
            disabled = ColorToken(buildColorNamespace("color.status.breaking", "disabled"), palette.grey20),
            text = ColorToken(buildColorNamespace("color.status.breaking", "text"), palette.grey100),
            border = ColorToken(buildColorNamespace("color.status.breaking", "border"), palette.whiteTint30),
        ),
    )
}

/**
 * Surface is split into three nested groups: background, overlay and skeleton. Overlay is the same
 * in both modes (blackTint50 default, blackTint70 heavy); background and skeleton change with the
 * mode.
 */
private fun surfaceColors(mode: ColorMode, palette: Palette): SurfaceColors = when (mode) {
    // Light backgrounds come from the grey scale (container grey10, page grey20, disabled grey30).
    // Highlight is whiteTint10 and transparent is whiteTint0. Skeleton uses blackTint20 and
    // blackTint30.
    ColorMode.LIGHT -> SurfaceColors(
        namespace = "color.surface",
        backgroundColors = SurfaceColors.Background(
            namespace = "color.surface.background",
            container = ColorToken(buildColorNamespace("color.surface.background", "container"), palette.grey10),
            highlight = ColorToken(buildColorNamespace("color.surface.background", "highlight"), palette.whiteTint10),
            page = ColorToken(buildColorNamespace("color.surface.background", "page"), palette.grey20),
            disabled = ColorToken(buildColorNamespace("color.surface.background", "disabled"), palette.grey30),
            transparent = ColorToken(buildColorNamespace("color.surface.background", "transparent"), palette.whiteTint0),
        ),
        overlayColors = SurfaceColors.OverlayColors(
            namespace = "color.surface.overlay",
            default = ColorToken(buildColorNamespace("color.surface.overlay", "default"), palette.blackTint50),
            heavy = ColorToken(buildColorNamespace("color.surface.overlay", "heavy"), palette.blackTint70),
        ),
        skeletonColors = SurfaceColors.SkeletonColors(
            namespace = "color.surface.skeleton",
            default = ColorToken(buildColorNamespace("color.surface.skeleton", "default"), palette.blackTint20),
            heavy = ColorToken(buildColorNamespace("color.surface.skeleton", "heavy"), palette.blackTint30),
        ),
    )
    // Dark backgrounds take container indigo90 and page indigo100. Transparent is indigo0 here
    // rather than whiteTint0. Highlight stays whiteTint10 as in light mode, and skeleton switches
    // to whiteTint20 and whiteTint30.
    ColorMode.DARK -> SurfaceColors(
        namespace = "color.surface",
        backgroundColors = SurfaceColors.Background(
            namespace = "color.surface.background",
            container = ColorToken(buildColorNamespace("color.surface.background", "container"), palette.indigo90),
            highlight = ColorToken(buildColorNamespace("color.surface.background", "highlight"), palette.whiteTint10),
            page = ColorToken(buildColorNamespace("color.surface.background", "page"), palette.indigo100),
            disabled = ColorToken(buildColorNamespace("color.surface.background", "disabled"), palette.whiteTint40),
            transparent = ColorToken(buildColorNamespace("color.surface.background", "transparent"), palette.indigo0),
        ),
        overlayColors = SurfaceColors.OverlayColors(
            namespace = "color.surface.overlay",
            default = ColorToken(buildColorNamespace("color.surface.overlay", "default"), palette.blackTint50),
            heavy = ColorToken(buildColorNamespace("color.surface.overlay", "heavy"), palette.blackTint70),
        ),
        skeletonColors = SurfaceColors.SkeletonColors(
            namespace = "color.surface.skeleton",
            default = ColorToken(buildColorNamespace("color.surface.skeleton", "default"), palette.whiteTint20),
            heavy = ColorToken(buildColorNamespace("color.surface.skeleton", "heavy"), palette.whiteTint30),
        ),
    )
}

/**
 * For each mode these values equal the content.text values in contentColors, with "contrast" where
 * that group says "inverse", so both copies must change together to stay aligned.
 */
private fun textColors(mode: ColorMode, palette: Palette): TextColors = when (mode) {
    // Light text uses the grey scale: default grey100, subtle grey60, contrast grey10, disabled
    // grey40.
    ColorMode.LIGHT -> TextColors(
        namespace = "color.text",
        default = ColorToken(buildColorNamespace("color.text", "default"), palette.grey100),
        subtle = ColorToken(buildColorNamespace("color.text", "subtle"), palette.grey60),
        contrast = ColorToken(buildColorNamespace("color.text", "contrast"), palette.grey10),
        disabled = ColorToken(buildColorNamespace("color.text", "disabled"), palette.grey40),
    )
    // Dark text uses white tints. Default and contrast share whiteTint100, subtle is whiteTint70
    // and disabled is whiteTint40.
    ColorMode.DARK -> TextColors(
        namespace = "color.text",
        default = ColorToken(buildColorNamespace("color.text", "default"), palette.whiteTint100),
        subtle = ColorToken(buildColorNamespace("color.text", "subtle"), palette.whiteTint70),
        contrast = ColorToken(buildColorNamespace("color.text", "contrast"), palette.whiteTint100),
        disabled = ColorToken(buildColorNamespace("color.text", "disabled"), palette.whiteTint40),
    )
}
