/*
 * Builds the complete light or dark color token tree for the sun theme by mapping fixed SunPalette
 * entries onto named ColorToken slots. Control flows from sunLightColors or sunDarkColors into
 * sunColorTokens, which calls one private builder per token group with the same ColorMode and puts
 * the results into a Color. The annotated sunLightColorTokens and sunDarkColorTokens just delegate
 * to those two. Each builder is a when expression with one branch per mode, and each token in a
 * branch is named by passing the group string and a slot key to buildColorNamespace. Nothing here
 * is shared or cached, so every call rebuilds the whole tree and call order does not matter.
 */
package com.sylavel.enterprise.core.ui.theme.sunTheme.foundation

import annotations.AdFactory
import com.sylavel.enterprise.core.ui.theme.foundation.color.BorderColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.Color
import com.sylavel.enterprise.core.ui.theme.foundation.color.ColorMode
import com.sylavel.enterprise.core.ui.theme.foundation.color.ContentColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.ContentLinkColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.ContentTextColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.DefaultColorSet
import com.sylavel.enterprise.core.ui.theme.foundation.color.LinkColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.StatusColorSet
import com.sylavel.enterprise.core.ui.theme.foundation.color.StatusColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.SurfaceColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.TextColors
import com.sylavel.enterprise.core.ui.theme.foundation.color.buildColorNamespace
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.SunPalette

/**
 * Builds the [Color] token system for the given [ColorMode].
 * Each [ColorToken] is named via [buildColorNamespace].
 *
 * Used as the implementation for [sunLightColorTokens] and [sunDarkColorTokens].
 */
private fun sunColorTokens(mode: ColorMode): Color {
    // All eight group builders receive the same mode, so one Color never mixes light and dark
    // tokens. The arguments are named, so listing status before surface does not change which slot
    // each group fills. The builders run in the order written, once per call, and nothing here
    // keeps their results between calls.
    return Color(
            primary =  sunPrimaryColors(mode),
            secondary = sunSecondaryColors(mode),
            text = sunTextColors(mode),
            link = sunLinkColors(mode),
            border = sunBorderColors(mode),
            status = sunStatusColors(mode),
            surface = sunSurfaceColors(mode),
            content = sunContentColors(mode),
    )
}

/**
 * Entry point for the light tree. Nothing here memoizes the result, so each call runs all eight
 * builders again. A caller that needs one stable instance, for example to compare by identity,
 * should keep the returned value instead of calling again.
 */
fun sunLightColors(): Color = sunColorTokens(ColorMode.LIGHT)
/**
 * Dark counterpart of sunLightColors; only the ColorMode passed down differs. Both branches of
 * every builder use the same group strings and slot keys, so each token name is identical across
 * the two modes and only the palette entry behind it changes.
 */
fun sunDarkColors(): Color = sunColorTokens(ColorMode.DARK)

/**
 * Interaction states for the primary group. The first constructor argument and the first argument
 * of each buildColorNamespace call are the same literal, because both identify the group. For
 * example, the resting slot is named from ("color.primary", "resting"), and in light mode it gets
 * theSun60. Renaming the group in only one place would leave the token names out of step with the
 * set's own name. The when has no else branch, so adding a ColorMode value stops this and every
 * other builder from compiling until each gets a new branch.
 */
private fun sunPrimaryColors(mode: ColorMode): DefaultColorSet = when (mode) {
    // In light mode, selected reuses theSun60, the same entry as resting, so resting and selected
    // render the same color. Only pressed moves to theSun80. Text is whiteTint100 over the brand
    // fill, and disabled falls back to neutral10.
    ColorMode.LIGHT -> DefaultColorSet(
            "color.primary",
            resting = ColorToken(
                buildColorNamespace("color.primary", "resting"),
                SunPalette.theSun60
            ),
            pressed = ColorToken(
                buildColorNamespace("color.primary", "pressed"),
                SunPalette.theSun80
            ),
            selected = ColorToken(
                buildColorNamespace("color.primary", "selected"),
                SunPalette.theSun60
            ),
            text = ColorToken(
                buildColorNamespace("color.primary", "text"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.primary", "disabled"),
                SunPalette.neutral10
            ),
    )
    // Dark mode moves the brand fills to theSun50 for resting and theSun70 for pressed, and keeps
    // selected equal to resting. It replaces the neutral10 disabled fill with whiteTint20. Text
    // stays whiteTint100, the same as in light mode.
    ColorMode.DARK -> DefaultColorSet(
            "color.primary",
            resting = ColorToken(
                buildColorNamespace("color.primary", "resting"),
                SunPalette.theSun50
            ),
            pressed = ColorToken(
                buildColorNamespace("color.primary", "pressed"),
                SunPalette.theSun70
            ),
            selected = ColorToken(
                buildColorNamespace("color.primary", "selected"),
                SunPalette.theSun50
            ),
            text = ColorToken(
                buildColorNamespace("color.primary", "text"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.primary", "disabled"),
                SunPalette.whiteTint20
            ),
    )
}

/**
 * Secondary group, built with the same five slots and naming pattern as primary but drawn from the
 * blue ramp instead of the theSun ramp.
 */
private fun sunSecondaryColors(mode: ColorMode): DefaultColorSet = when (mode) {
    // Light secondary puts blackTint100 text on its blue fill, whereas primary puts whiteTint100
    // on its fill. As in primary, selected repeats the resting entry, here blue60.
    ColorMode.LIGHT -> DefaultColorSet(
            "color.secondary",
            resting = ColorToken(
                buildColorNamespace("color.secondary", "resting"),
                SunPalette.blue60
            ),
            pressed = ColorToken(
                buildColorNamespace("color.secondary", "pressed"),
                SunPalette.blue80
            ),
            selected = ColorToken(
                buildColorNamespace("color.secondary", "selected"),
                SunPalette.blue60
            ),
            text = ColorToken(
                buildColorNamespace("color.secondary", "text"),
                SunPalette.blackTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.secondary", "disabled"),
                SunPalette.neutral10
            ),
    )
    // Dark secondary repeats every fill of the light branch, including blue60, blue80 and the
    // neutral10 disabled fill, and changes only text to whiteTint100. The two branches hold
    // separate literals, so a new fill value has to be written into both to keep them matched.
    ColorMode.DARK -> DefaultColorSet(
            "color.secondary",
            resting = ColorToken(
                buildColorNamespace("color.secondary", "resting"),
                SunPalette.blue60
            ),
            pressed = ColorToken(
                buildColorNamespace("color.secondary", "pressed"),
                SunPalette.blue80
            ),
            selected = ColorToken(
                buildColorNamespace("color.secondary", "selected"),
                SunPalette.blue60
            ),
            text = ColorToken(
                buildColorNamespace("color.secondary", "text"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.secondary", "disabled"),
                SunPalette.neutral10
            ),
    )
}

/**
 * General text colors with default, subtle, contrast and disabled slots. Contrast is whiteTint100
 * in both branches, so it does not flip with the mode the way default does.
 */
private fun sunTextColors(mode: ColorMode): TextColors = when (mode) {
    // Light text goes from neutral90 for default, through neutral60 for subtle, to neutral30 for
    // disabled. The content text group further down uses the same three entries, so editing one
    // group without the other makes them diverge.
    ColorMode.LIGHT -> TextColors(
            "color.text",
            `default` = ColorToken(
                buildColorNamespace("color.text", "default"),
                SunPalette.neutral90
            ),
            subtle = ColorToken(
                buildColorNamespace("color.text", "subtle"),
                SunPalette.neutral60
            ),
            contrast = ColorToken(
                buildColorNamespace("color.text", "contrast"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.text", "disabled"),
                SunPalette.neutral30
            ),
    )
    // Dark text switches to white tints: whiteTint100 for default, whiteTint70 for subtle and
    // whiteTint40 for disabled. These again match the dark content text slots.
    ColorMode.DARK -> TextColors(
            "color.text",
            `default` = ColorToken(
                buildColorNamespace("color.text", "default"),
                SunPalette.whiteTint100
            ),
            subtle = ColorToken(
                buildColorNamespace("color.text", "subtle"),
                SunPalette.whiteTint70
            ),
            contrast = ColorToken(
                buildColorNamespace("color.text", "contrast"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.text", "disabled"),
                SunPalette.whiteTint40
            ),
    )
}

/**
 * Link colors with resting, pressed, contrast and disabled slots. Contrast stays whiteTint100 in
 * both modes, like the text contrast slot.
 */
private fun sunLinkColors(mode: ColorMode): LinkColors = when (mode) {
    // Light links use blue60 for resting and blue80 for pressed, the same pair as light secondary
    // and the light info status. Disabled is neutral30, the same as disabled text.
    ColorMode.LIGHT -> LinkColors(
            "color.link",
            resting = ColorToken(
                buildColorNamespace("color.link", "resting"),
                SunPalette.blue60
            ),
            pressed = ColorToken(
                buildColorNamespace("color.link", "pressed"),
                SunPalette.blue80
            ),
            contrast = ColorToken(
                buildColorNamespace("color.link", "contrast"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.link", "disabled"),
                SunPalette.neutral30
            ),
    )
    // In dark mode, resting and pressed are both whiteTint70, so a pressed link keeps its resting
    // color. Disabled uses whiteTint50, an entry not used by any other slot in this file.
    ColorMode.DARK -> LinkColors(
            "color.link",
            resting = ColorToken(
                buildColorNamespace("color.link", "resting"),
                SunPalette.whiteTint70
            ),
            pressed = ColorToken(
                buildColorNamespace("color.link", "pressed"),
                SunPalette.whiteTint70
            ),
            contrast = ColorToken(
                buildColorNamespace("color.link", "contrast"),
                SunPalette.whiteTint100
            ),
            disabled = ColorToken(
                buildColorNamespace("color.link", "disabled"),
                SunPalette.whiteTint50
            ),
    )
}

/**
 * Border group with only two slots, default and heavy, each named under the color.border group
 * string.
 */
private fun sunBorderColors(mode: ColorMode): BorderColors = when (mode) {
    // Light borders use neutral30 for default, the same entry as disabled text, and neutral70 for
    // heavy.
    ColorMode.LIGHT -> BorderColors(
            "color.border",
            `default` = ColorToken(
                buildColorNamespace("color.border", "default"),
                SunPalette.neutral30
            ),
            heavy = ColorToken(
                buildColorNamespace("color.border", "heavy"),
                SunPalette.neutral70
            ),
    )
    // Dark mode reverses the pairing: neutral70, which is heavy in light mode, becomes default,
    // and heavy takes neutral40. Heavy therefore resolves to a different palette entry in each
    // mode.
    ColorMode.DARK -> BorderColors(
            "color.border",
            `default` = ColorToken(
                buildColorNamespace("color.border", "default"),
                SunPalette.neutral70
            ),
            heavy = ColorToken(
                buildColorNamespace("color.border", "heavy"),
                SunPalette.neutral40
            ),
    )
}

/**
 * Surface colors nest three sub-groups: background, overlay and skeleton. Each sub-group carries
 * its own dotted group name, such as color.surface.background, and that name is also the prefix of
 * every token inside it. The outer color.surface string is only the parent set's name and is never
 * passed to buildColorNamespace, so renaming a sub-group means changing its literal in every one
 * of its token calls.
 */
private fun sunSurfaceColors(mode: ColorMode): SurfaceColors = when (mode) {
    // Light backgrounds give container, highlight and page the same whiteTint100, so these three
    // slots look identical in light mode. Transparent is whiteTint00. Overlay uses blackTint50 and
    // blackTint70, and skeleton uses blackTint20 and blackTint30.
    ColorMode.LIGHT -> SurfaceColors(
            "color.surface",
            background = SurfaceColors.Background(
                    "color.surface.background",
                    container = ColorToken(
                        buildColorNamespace("color.surface.background", "container"),
                        SunPalette.whiteTint100
                    ),
                    highlight = ColorToken(
                        buildColorNamespace("color.surface.background", "highlight"),
                        SunPalette.whiteTint100
                    ),
                    page = ColorToken(
                        buildColorNamespace("color.surface.background", "page"),
                        SunPalette.whiteTint100
                    ),
                    disabled = ColorToken(
                        buildColorNamespace("color.surface.background", "disabled"),
                        SunPalette.neutral10
                    ),
                    transparent = ColorToken(
                        buildColorNamespace("color.surface.background", "transparent"),
                        SunPalette.whiteTint00
                    ),
            ),
            overlay = SurfaceColors.OverlayColors(
                    "color.surface.overlay",
                    `default` = ColorToken(
                        buildColorNamespace("color.surface.overlay", "default"),
                        SunPalette.blackTint50
                    ),
                    heavy = ColorToken(
                        buildColorNamespace("color.surface.overlay", "heavy"),
                        SunPalette.blackTint70
                    ),
            ),
            skeleton = SurfaceColors.SkeletonColors(
                    "color.surface.skeleton",
                    `default` = ColorToken(
                        buildColorNamespace("color.surface.skeleton", "default"),
                        SunPalette.blackTint20
                    ),
                    heavy = ColorToken(
                        buildColorNamespace("color.surface.skeleton", "heavy"),
                        SunPalette.blackTint30
                    ),
            ),
    )
    // Dark mode separates highlight (neutral80) from container and page (both neutral90). It
    // switches transparent to blackTint00 and the skeleton slots to whiteTint20 and whiteTint30.
    // The overlay black tints stay the same as in light mode.
    ColorMode.DARK -> SurfaceColors(
            "color.surface",
            background = SurfaceColors.Background(
                    "color.surface.background",
                    container = ColorToken(
                        buildColorNamespace("color.surface.background", "container"),
                        SunPalette.neutral90
                    ),
                    highlight = ColorToken(
                        buildColorNamespace("color.surface.background", "highlight"),
                        SunPalette.neutral80
                    ),
                    page = ColorToken(
                        buildColorNamespace("color.surface.background", "page"),
                        SunPalette.neutral90
                    ),
                    disabled = ColorToken(
                        buildColorNamespace("color.surface.background", "disabled"),
                        SunPalette.whiteTint10
                    ),
                    transparent = ColorToken(
                        buildColorNamespace("color.surface.background", "transparent"),
                        SunPalette.blackTint00
                    ),
            ),
            overlay = SurfaceColors.OverlayColors(
                    "color.surface.overlay",
                    `default` = ColorToken(
                        buildColorNamespace("color.surface.overlay", "default"),
                        SunPalette.blackTint50
                    ),
                    heavy = ColorToken(
                        buildColorNamespace("color.surface.overlay", "heavy"),
                        SunPalette.blackTint70
                    ),
            ),
            skeleton = SurfaceColors.SkeletonColors(
                    "color.surface.skeleton",
                    `default` = ColorToken(
                        buildColorNamespace("color.surface.skeleton", "default"),
                        SunPalette.whiteTint20
                    ),
                    heavy = ColorToken(
                        buildColorNamespace("color.surface.skeleton", "heavy"),
                        SunPalette.whiteTint30
                    ),
            ),
    )
}

/**
 * Status colors hold five StatusColorSet entries: info, error, success, warning and breaking. Each
 * has resting, pressed, disabled, text and border slots. The one-line ColorToken calls keep the
 * same order as the multi-line ones above: name from buildColorNamespace first, palette entry
 * second. Border is whiteTint20 for every set in both modes.
 */
private fun sunStatusColors(mode: ColorMode): StatusColors = when (mode) {
    // In light mode, each set takes the 60 and 80 entries of its own ramp (blue, red, green,
    // amber, breaking) for resting and pressed. Disabled is neutral10 and text is whiteTint100,
    // except for breaking, whose text is blackTint100.
    ColorMode.LIGHT -> StatusColors(
            "color.status",
            info = StatusColorSet(
                    "color.status.info",
                    resting = ColorToken(buildColorNamespace("color.status.info", "resting"), SunPalette.blue60),
                    pressed = ColorToken(buildColorNamespace("color.status.info", "pressed"), SunPalette.blue80),
                    disabled = ColorToken(buildColorNamespace("color.status.info", "disabled"), SunPalette.neutral10),
                    text = ColorToken(buildColorNamespace("color.status.info", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.info", "border"), SunPalette.whiteTint20),
            ),
            error = StatusColorSet(
                    "color.status.error",
                    resting = ColorToken(buildColorNamespace("color.status.error", "resting"), SunPalette.red60),
                    pressed = ColorToken(buildColorNamespace("color.status.error", "pressed"), SunPalette.red80),
                    disabled = ColorToken(buildColorNamespace("color.status.error", "disabled"), SunPalette.neutral10),
                    text = ColorToken(buildColorNamespace("color.status.error", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.error", "border"), SunPalette.whiteTint20),
            ),
            success = StatusColorSet(
                    "color.status.success",
                    resting = ColorToken(buildColorNamespace("color.status.success", "resting"), SunPalette.green60),
                    pressed = ColorToken(buildColorNamespace("color.status.success", "pressed"), SunPalette.green80),
                    disabled = ColorToken(buildColorNamespace("color.status.success", "disabled"), SunPalette.neutral10),
                    text = ColorToken(buildColorNamespace("color.status.success", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.success", "border"), SunPalette.whiteTint20),
            ),
            warning = StatusColorSet(
                    "color.status.warning",
                    resting = ColorToken(buildColorNamespace("color.status.warning", "resting"), SunPalette.amber60),
                    pressed = ColorToken(buildColorNamespace("color.status.warning", "pressed"), SunPalette.amber80),
                    disabled = ColorToken(buildColorNamespace("color.status.warning", "disabled"), SunPalette.neutral10),
                    text = ColorToken(buildColorNamespace("color.status.warning", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.warning", "border"), SunPalette.whiteTint20),
            ),
            breaking = StatusColorSet(
                    "color.status.breaking",
                    resting = ColorToken(buildColorNamespace("color.status.breaking", "resting"), SunPalette.breaking60),
                    pressed = ColorToken(buildColorNamespace("color.status.breaking", "pressed"), SunPalette.breaking80),
                    disabled = ColorToken(buildColorNamespace("color.status.breaking", "disabled"), SunPalette.neutral10),
                    text = ColorToken(buildColorNamespace("color.status.breaking", "text"), SunPalette.blackTint100),
                    border = ColorToken(buildColorNamespace("color.status.breaking", "border"), SunPalette.whiteTint20),
            ),
    )
    // Dark mode moves info, error, success and warning to their 50 and 70 entries and sets every
    // disabled slot to whiteTint20. Breaking alone keeps breaking60, breaking80 and blackTint100
    // text from light mode, so it is the only status set whose fills and text do not change
    // between modes.
    ColorMode.DARK -> StatusColors(
            "color.status",
            info = StatusColorSet(
                    "color.status.info",
                    resting = ColorToken(buildColorNamespace("color.status.info", "resting"), SunPalette.blue50),
                    pressed = ColorToken(buildColorNamespace("color.status.info", "pressed"), SunPalette.blue70),
                    disabled = ColorToken(buildColorNamespace("color.status.info", "disabled"), SunPalette.whiteTint20),
                    text = ColorToken(buildColorNamespace("color.status.info", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.info", "border"), SunPalette.whiteTint20),
            ),
            error = StatusColorSet(
                    "color.status.error",
                    resting = ColorToken(buildColorNamespace("color.status.error", "resting"), SunPalette.red50),
                    pressed = ColorToken(buildColorNamespace("color.status.error", "pressed"), SunPalette.red70),
                    disabled = ColorToken(buildColorNamespace("color.status.error", "disabled"), SunPalette.whiteTint20),
                    text = ColorToken(buildColorNamespace("color.status.error", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.error", "border"), SunPalette.whiteTint20),
            ),
            success = StatusColorSet(
                    "color.status.success",
                    resting = ColorToken(buildColorNamespace("color.status.success", "resting"), SunPalette.green50),
                    pressed = ColorToken(buildColorNamespace("color.status.success", "pressed"), SunPalette.green70),
                    disabled = ColorToken(buildColorNamespace("color.status.success", "disabled"), SunPalette.whiteTint20),
                    text = ColorToken(buildColorNamespace("color.status.success", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.success", "border"), SunPalette.whiteTint20),
            ),
            warning = StatusColorSet(
                    "color.status.warning",
                    resting = ColorToken(buildColorNamespace("color.status.warning", "resting"), SunPalette.amber50),
                    pressed = ColorToken(buildColorNamespace("color.status.warning", "pressed"), SunPalette.amber70),
                    disabled = ColorToken(buildColorNamespace("color.status.warning", "disabled"), SunPalette.whiteTint20),
                    text = ColorToken(buildColorNamespace("color.status.warning", "text"), SunPalette.whiteTint100),
                    border = ColorToken(buildColorNamespace("color.status.warning", "border"), SunPalette.whiteTint20),
            ),
            breaking = StatusColorSet(
                    "color.status.breaking",
                    resting = ColorToken(buildColorNamespace("color.status.breaking", "resting"), SunPalette.breaking60),
                    pressed = ColorToken(buildColorNamespace("color.status.breaking", "pressed"), SunPalette.breaking80),
                    disabled = ColorToken(buildColorNamespace("color.status.breaking", "disabled"), SunPalette.whiteTint20),
                    text = ColorToken(buildColorNamespace("color.status.breaking", "text"), SunPalette.blackTint100),
                    border = ColorToken(buildColorNamespace("color.status.breaking", "border"), SunPalette.whiteTint20),
            ),
    )
}

/**
 * Content colors bundle a text group and a link group. Each has an inverse slot where TextColors
 * and LinkColors have a contrast slot, and each uses its own dotted prefix, color.content.text or
 * color.content.link, for its token names.
 */
private fun sunContentColors(mode: ColorMode): ContentColors = when (mode) {
    // Light content text and links reuse the light text and link palette entries slot for slot:
    // neutral90, neutral60 and neutral30 for text, and blue60, blue80 and neutral30 for links.
    // Inverse is whiteTint100 in both sub-groups.
    ColorMode.LIGHT -> ContentColors(
            "color.content",
            text = ContentTextColors(
                    "color.content.text",
                    `default` = ColorToken(buildColorNamespace("color.content.text", "default"), SunPalette.neutral90),
                    subtle = ColorToken(buildColorNamespace("color.content.text", "subtle"), SunPalette.neutral60),
                    inverse = ColorToken(buildColorNamespace("color.content.text", "inverse"), SunPalette.whiteTint100),
                    disabled = ColorToken(buildColorNamespace("color.content.text", "disabled"), SunPalette.neutral30),
            ),
            link = ContentLinkColors(
                    "color.content.link",
                    resting = ColorToken(buildColorNamespace("color.content.link", "resting"), SunPalette.blue60),
                    pressed = ColorToken(buildColorNamespace("color.content.link", "pressed"), SunPalette.blue80),
                    inverse = ColorToken(buildColorNamespace("color.content.link", "inverse"), SunPalette.whiteTint100),
                    disabled = ColorToken(buildColorNamespace("color.content.link", "disabled"), SunPalette.neutral30),
            ),
    )
    // In dark mode, content text inverse turns to blackTint100 while content link inverse stays
    // whiteTint100. The other slots repeat the dark text and link values, including whiteTint70
    // for both resting and pressed links and whiteTint50 for disabled links.
    ColorMode.DARK -> ContentColors(
            "color.content",
            text = ContentTextColors(
                    "color.content.text",
                    `default` = ColorToken(buildColorNamespace("color.content.text", "default"), SunPalette.whiteTint100),
                    subtle = ColorToken(buildColorNamespace("color.content.text", "subtle"), SunPalette.whiteTint70),
                    inverse = ColorToken(buildColorNamespace("color.content.text", "inverse"), SunPalette.blackTint100),
                    disabled = ColorToken(buildColorNamespace("color.content.text", "disabled"), SunPalette.whiteTint40),
            ),
            link = ContentLinkColors(
                    "color.content.link",
                    resting = ColorToken(buildColorNamespace("color.content.link", "resting"), SunPalette.whiteTint70),
                    pressed = ColorToken(buildColorNamespace("color.content.link", "pressed"), SunPalette.whiteTint70),
                    inverse = ColorToken(buildColorNamespace("color.content.link", "inverse"), SunPalette.whiteTint100),
                    disabled = ColorToken(buildColorNamespace("color.content.link", "disabled"), SunPalette.whiteTint50),
            ),
    )
}

/**
 * Returns [Color] tokens for the light color mode.
 */
@AdFactory
fun sunLightColorTokens(): Color = sunLightColors()

/**
 * Returns [Color] tokens for the dark color mode.
 */
@AdFactory
fun sunDarkColorTokens(): Color = sunDarkColors()
