/*
 * Builds the light and dark color themes as one Color value made of eight sections (primary,
 * secondary, text, link, border, status, surface and content), each holding ColorTokens.
 * lightTheme and darkTheme choose the ColorMode, and buildColors hands that same mode to every
 * section builder. Each section builder switches on the mode to pick palette entries for its
 * tokens. Every token id is built by join from the enclosing set's namespace string and a property
 * name, so an id such as "color.text.subtle" starts with the namespace given to its set. The
 * palette object is read from outside this file by every builder.
 */
package app.prirovan.compose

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
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken

/**
 * Each call runs every section builder again rather than reusing a stored theme.
 */
fun lightTheme() = buildColors(ColorMode.LIGHT)
fun darkTheme() = buildColors(ColorMode.DARK)

/**
 * Puts a dot between parent and child with no checks, so join("color.border", "heavy") gives
 * "color.border.heavy". A parent that already ends in a dot would produce a doubled dot.
 */
fun join(parent: String, child: String) = "$parent.$child"

/**
 * All eight builders get the one mode, so a Color never mixes light and dark sections. Each
 * builder's when has only LIGHT and DARK branches and no else, so adding a ColorMode value stops
 * these when expressions from compiling until every builder handles it.
 */
private fun buildColors(mode: ColorMode) = Color(
    primary = primaryColors(mode),
    secondary = secondaryColors(mode),
    text = textColors(mode),
    link = linkColors(mode),
    border = borderColors(mode),
    status = statusColors(mode),
    surface = surfaceColors(mode),
    content = contentColors(mode)
)

/**
 * Text and link tokens here sit one level below the "color.content" namespace, so their ids have
 * three segments after "color". For example, join("color.content.text", "subtle") gives
 * "color.content.text.subtle". In this light branch, text.inverse reads whiteTint.color100, which
 * is the value the dark branch uses for text.default.
 */
private fun contentColors(mode: ColorMode) = when (mode) {
    // This section reads the palette through nested groups (palette.grey.color80), while most other
    // sections use flat names (palette.grey70). Both forms appear side by side in this file.
    ColorMode.LIGHT -> ContentColors(
        namespace = "color.content",
        text = ContentTextColors(
            namespace = "color.content.text",
            default = ColorToken(join("color.content.text", "default"), palette.grey.color80),
            subtle = ColorToken(join("color.content.text", "subtle"), palette.grey.color60),
            inverse = ColorToken(join("color.content.text", "inverse"), palette.whiteTint.color100),
            disabled = ColorToken(join("color.content.text", "disabled"), palette.grey.color40)
        ),
        link = ContentLinkColors(
            namespace = "color.content.link",
            resting = ColorToken(join("color.content.link", "resting"), palette.blackTint.color100),
            pressed = ColorToken(join("color.content.link", "pressed"), palette.blackTint.color40),
            inverse = ColorToken(join("color.content.link", "inverse"), palette.grey.color20),
            disabled = ColorToken(join("color.content.link", "disabled"), palette.grey.color30)
        )
    )
    // Dark text.inverse reads grey.color80, the light branch's text.default, mirroring the light
    // inverse. Changing a default in one branch does not update the other branch's inverse. Here
    // link.resting and link.inverse read the same entry, and text.subtle and text.disabled both
    // read whiteTint.color40.
    ColorMode.DARK -> ContentColors(
        namespace = "color.content",
        text = ContentTextColors(
            namespace = "color.content.text",
            default = ColorToken(join("color.content.text", "default"), palette.whiteTint.color100),
            subtle = ColorToken(join("color.content.text", "subtle"), palette.whiteTint.color40),
            inverse = ColorToken(join("color.content.text", "inverse"), palette.grey.color80),
            disabled = ColorToken(join("color.content.text", "disabled"), palette.whiteTint.color40)
        ),
        link = ContentLinkColors(
            namespace = "color.content.link",
            resting = ColorToken(join("color.content.link", "resting"), palette.whiteTint.color100),
            pressed = ColorToken(join("color.content.link", "pressed"), palette.whiteTint.color50),
            inverse = ColorToken(join("color.content.link", "inverse"), palette.whiteTint.color100),
            disabled = ColorToken(join("color.content.link", "disabled"), palette.whiteTint.color40)
        )
    )
}

/**
 * Only heavy depends on the mode: it reads grey50 in light and grey40 in dark. Default reads
 * grey10 in both branches, so changing it means editing both.
 */
private fun borderColors(mode: ColorMode) = when (mode) {
    ColorMode.LIGHT -> BorderColors(
        namespace = "color.border",
        default = ColorToken(join("color.border", "default"), palette.grey10),
        heavy = ColorToken(join("color.border", "heavy"), palette.grey50)
    )
    ColorMode.DARK -> BorderColors(
        namespace = "color.border",
        default = ColorToken(join("color.border", "default"), palette.grey10),
        heavy = ColorToken(join("color.border", "heavy"), palette.grey40)
    )
}

/**
 * Both branches build the same five StatusColorSets from identical palette entries, so status
 * tokens look alike in light and dark. Within a branch, error and breaking both read red40 and
 * red70 and differ only in their ids, such as "color.status.error.resting" against
 * "color.status.breaking.resting".
 */
private fun statusColors(mode: ColorMode) = when (mode) {
    // Every set in this branch takes disabled from grey20, text from whiteTint100 and border from
    // whiteTint20. The sets differ only in their resting and pressed entries.
    ColorMode.LIGHT -> {
        StatusColors(
            namespace = "color.status",
            error = StatusColorSet(
                namespace = "color.status.error",
                resting = ColorToken(join("color.status.error", "resting"), palette.red40),
                pressed = ColorToken(join("color.status.error", "pressed"), palette.red70),
                disabled = ColorToken(join("color.status.error", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.error", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.error", "border"), palette.whiteTint20)
            ),
            info = StatusColorSet(
                namespace = "color.status.info",
                resting = ColorToken(join("color.status.info", "resting"), palette.blue40),
                pressed = ColorToken(join("color.status.info", "pressed"), palette.blue70),
                disabled = ColorToken(join("color.status.info", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.info", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.info", "border"), palette.whiteTint20)
            ),
            success = StatusColorSet(
                namespace = "color.status.success",
                resting = ColorToken(join("color.status.success", "resting"), palette.green40),
                pressed = ColorToken(join("color.status.success", "pressed"), palette.green70),
                disabled = ColorToken(join("color.status.success", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.success", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.success", "border"), palette.whiteTint20)
            ),
            warning = StatusColorSet(
                namespace = "color.status.warning",
                resting = ColorToken(join("color.status.warning", "resting"), palette.amber40),
                pressed = ColorToken(join("color.status.warning", "pressed"), palette.amber70),
                disabled = ColorToken(join("color.status.warning", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.warning", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.warning", "border"), palette.whiteTint20)
            ),
            breaking = StatusColorSet(
                namespace = "color.status.breaking",
                resting = ColorToken(join("color.status.breaking", "resting"), palette.red40),
                pressed = ColorToken(join("color.status.breaking", "pressed"), palette.red70),
                disabled = ColorToken(join("color.status.breaking", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.breaking", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.breaking", "border"), palette.whiteTint20)
            )
        )
    }

    // Repeats the light branch entry for entry as separate literals, so an edit to one branch does
    // not carry over to the other.
    ColorMode.DARK -> {
        StatusColors(
            namespace = "color.status",
            error = StatusColorSet(
                namespace = "color.status.error",
                resting = ColorToken(join("color.status.error", "resting"), palette.red40),
                pressed = ColorToken(join("color.status.error", "pressed"), palette.red70),
                disabled = ColorToken(join("color.status.error", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.error", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.error", "border"), palette.whiteTint20)
            ),
            info = StatusColorSet(
                namespace = "color.status.info",
                resting = ColorToken(join("color.status.info", "resting"), palette.blue40),
                pressed = ColorToken(join("color.status.info", "pressed"), palette.blue70),
                disabled = ColorToken(join("color.status.info", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.info", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.info", "border"), palette.whiteTint20)
            ),
            success = StatusColorSet(
                namespace = "color.status.success",
                resting = ColorToken(join("color.status.success", "resting"), palette.green40),
                pressed = ColorToken(join("color.status.success", "pressed"), palette.green70),
                disabled = ColorToken(join("color.status.success", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.success", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.success", "border"), palette.whiteTint20)
            ),
            warning = StatusColorSet(
                namespace = "color.status.warning",
                resting = ColorToken(join("color.status.warning", "resting"), palette.amber40),
                pressed = ColorToken(join("color.status.warning", "pressed"), palette.amber70),
                disabled = ColorToken(join("color.status.warning", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.warning", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.warning", "border"), palette.whiteTint20)
            ),
            breaking = StatusColorSet(
                namespace = "color.status.breaking",
                resting = ColorToken(join("color.status.breaking", "resting"), palette.red40),
                pressed = ColorToken(join("color.status.breaking", "pressed"), palette.red70),
                disabled = ColorToken(join("color.status.breaking", "disabled"), palette.grey20),
                text = ColorToken(join("color.status.breaking", "text"), palette.whiteTint100),
                border = ColorToken(join("color.status.breaking", "border"), palette.whiteTint20)
            )
        )
    }
}

/**
 * The resting property of each set is stored under the "resting" key. A lookup by id must ask for
 * "color.primary.resting", because this set creates no "color.primary.default" token.
 */
private fun primaryColors(mode: ColorMode) = when (mode) {
    // Resting and selected both read blue40, so a selected primary token carries the same palette
    // value as a resting one. Text reads the nested whiteTint.color100.
    ColorMode.LIGHT -> {
        DefaultColorSet(
            namespace = "color.primary",
            resting = ColorToken(join("color.primary", "resting"), palette.blue40),
            pressed = ColorToken(join("color.primary", "pressed"), palette.blue60),
            selected = ColorToken(join("color.primary", "selected"), palette.blue40),
            disabled = ColorToken(join("color.primary", "disabled"), palette.grey40),
            text = ColorToken(join("color.primary", "text"), palette.whiteTint.color100)
        )
    }

    // Dark differs from light in two tokens only: pressed moves to blue50 and text switches to
    // blackTint.color100. Resting, selected and disabled keep the light values.
    ColorMode.DARK -> {
        DefaultColorSet(
            namespace = "color.primary",
            resting = ColorToken(join("color.primary", "resting"), palette.blue40),
            pressed = ColorToken(join("color.primary", "pressed"), palette.blue50),
            selected = ColorToken(join("color.primary", "selected"), palette.blue40),
            disabled = ColorToken(join("color.primary", "disabled"), palette.grey40),
            text = ColorToken(join("color.primary", "text"), palette.blackTint.color100)
        )
    }
}

private fun secondaryColors(mode: ColorMode) = when (mode) {
    // Light secondary text reads blackTint.color100, the opposite of light primary's
    // whiteTint.color100. Disabled reads grey20 rather than primary's grey40.
    ColorMode.LIGHT -> {
        DefaultColorSet(
            namespace = "color.secondary",
            resting = ColorToken(join("color.secondary", "resting"), palette.blue40),
            pressed = ColorToken(join("color.secondary", "pressed"), palette.blue60),
            selected = ColorToken(join("color.secondary", "selected"), palette.blue40),
            disabled = ColorToken(join("color.secondary", "disabled"), palette.grey20),
            text = ColorToken(join("color.secondary", "text"), palette.blackTint.color100)
        )
    }

    // Every token here reads the same palette entry as the matching light primary token. Dark
    // secondary and light primary therefore differ only in their "color.secondary" and
    // "color.primary" id prefixes.
    ColorMode.DARK -> {
        DefaultColorSet(
            namespace = "color.secondary",
            resting = ColorToken(join("color.secondary", "resting"), palette.blue40),
            pressed = ColorToken(join("color.secondary", "pressed"), palette.blue60),
            selected = ColorToken(join("color.secondary", "selected"), palette.blue40),
            disabled = ColorToken(join("color.secondary", "disabled"), palette.grey40),
            text = ColorToken(join("color.secondary", "text"), palette.whiteTint.color100)
        )
    }
}

/**
 * Both branches are identical, so link tokens do not change with the mode. Contrast reads the flat
 * whiteTint100 name, while primary and content read the nested whiteTint.color100.
 */
private fun linkColors(mode: ColorMode) = when (mode) {
    ColorMode.LIGHT -> {
        LinkColors(
            namespace = "color.link",
            resting = ColorToken(join("color.link", "resting"), palette.blue40),
            pressed = ColorToken(join("color.link", "pressed"), palette.blue60),
            contrast = ColorToken(join("color.link", "contrast"), palette.whiteTint100),
            disabled = ColorToken(join("color.link", "disabled"), palette.green30)
        )
    }

    ColorMode.DARK -> {
        LinkColors(
            namespace = "color.link",
            resting = ColorToken(join("color.link", "resting"), palette.blue40),
            pressed = ColorToken(join("color.link", "pressed"), palette.blue60),
            contrast = ColorToken(join("color.link", "contrast"), palette.whiteTint100),
            disabled = ColorToken(join("color.link", "disabled"), palette.green30)
        )
    }
}

/**
 * Surface tokens are split into three nested sets, background, overlay and skeleton, each with its
 * own namespace under "color.surface". Ids therefore come out as, for example,
 * "color.surface.overlay.heavy".
 */
private fun surfaceColors(mode: ColorMode) = when (mode) {
    // Highlight and page read whiteTint100 and transparent reads the nested whiteTint.color0.
    // Overlay and skeleton read blackTint entries.
    ColorMode.LIGHT -> {
        SurfaceColors(
            namespace = "color.surface",
            backgroundColors = SurfaceColors.Background(
                namespace = "color.surface.background",
                container = ColorToken(join("color.surface.background", "container"), palette.grey90),
                highlight = ColorToken(join("color.surface.background", "highlight"), palette.whiteTint100),
                page = ColorToken(join("color.surface.background", "page"), palette.whiteTint100),
                disabled = ColorToken(join("color.surface.background", "disabled"), palette.grey10),
                transparent = ColorToken(join("color.surface.background", "transparent"), palette.whiteTint.color0)
            ),
            overlayColors = SurfaceColors.OverlayColors(
                namespace = "color.surface.overlay",
                default = ColorToken(join("color.surface.overlay", "default"), palette.blackTint50),
                heavy = ColorToken(join("color.surface.overlay", "heavy"), palette.blackTint20)
            ),
            skeletonColors = SurfaceColors.SkeletonColors(
                namespace = "color.surface.skeleton",
                default = ColorToken(join("color.surface.skeleton", "default"), palette.blackTint20),
                heavy = ColorToken(join("color.surface.skeleton", "heavy"), palette.blackTint30)
            )
        )
    }

    // Dark swaps the tint families. Container, highlight and page all read blackTint100, and
    // transparent reads blackTint.color0. Overlay and skeleton move to whiteTint entries with the
    // same numbers as in light, so overlay.default goes from blackTint50 to whiteTint50 and
    // skeleton.heavy goes from blackTint30 to whiteTint30.
    ColorMode.DARK -> {
        SurfaceColors(
            namespace = "color.surface",
            backgroundColors = SurfaceColors.Background(
                namespace = "color.surface.background",
                container = ColorToken(join("color.surface.background", "container"), palette.blackTint100),
                highlight = ColorToken(join("color.surface.background", "highlight"), palette.blackTint100),
                page = ColorToken(join("color.surface.background", "page"), palette.blackTint100),
                disabled = ColorToken(join("color.surface.background", "disabled"), palette.grey70),
                transparent = ColorToken(join("color.surface.background", "transparent"), palette.blackTint.color0)
            ),
            overlayColors = SurfaceColors.OverlayColors(
                namespace = "color.surface.overlay",
                default = ColorToken(join("color.surface.overlay", "default"), palette.whiteTint50),
                heavy = ColorToken(join("color.surface.overlay", "heavy"), palette.whiteTint20)
            ),
            skeletonColors = SurfaceColors.SkeletonColors(
                namespace = "color.surface.skeleton",
                default = ColorToken(join("color.surface.skeleton", "default"), palette.whiteTint20),
                heavy = ColorToken(join("color.surface.skeleton", "heavy"), palette.whiteTint30)
            )
        )
    }
}

/**
 * These tokens live under "color.text" and are separate from the content section's
 * "color.content.text" tokens, so a lookup must use the right prefix. In both modes the two groups
 * read different palette names for default. Subtle (grey50) and contrast (whiteTint100) are the
 * same in both branches.
 */
private fun textColors(mode: ColorMode) = when (mode) {
    ColorMode.LIGHT -> {
        TextColors(
            namespace = "color.text",
            default = ColorToken(join("color.text", "default"), palette.grey70),
            subtle = ColorToken(join("color.text", "subtle"), palette.grey50),
            contrast = ColorToken(join("color.text", "contrast"), palette.whiteTint100),
            disabled = ColorToken(join("color.text", "disabled"), palette.grey20)
        )
    }

    // Only default and disabled depend on the mode here: they read grey10 and grey60, against
    // grey70 and grey20 in light.
    ColorMode.DARK -> {
        TextColors(
            namespace = "color.text",
            default = ColorToken(join("color.text", "default"), palette.grey10),
            subtle = ColorToken(join("color.text", "subtle"), palette.grey50),
            contrast = ColorToken(join("color.text", "contrast"), palette.whiteTint100),
            disabled = ColorToken(join("color.text", "disabled"), palette.grey60)
        )
    }
}
