/*
 * Preview composables that show how the theme's icon set can be overridden, extended and read.
 * Most previews copy an existing token from Theme.icon, swap one painter slot, pass the result to
 * Theme and render a sample screen inside it. Others register extra tokens by uid and look them up
 * with resolve, or provide a custom icon holder through a file-private composition local. Each
 * override is a lambda built with ThemeIconFactory, from a drawable resource or an image vector.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.EmojiIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.MediaIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.StatusIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.Icon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * A static local: providing a new value recomposes the whole provided subtree rather than tracking
 * single reads. Its default, a BaseIconStyle built with its defaults, applies wherever no provider
 * sits above.
 */
private val LocalCustomIcons = staticCompositionLocalOf { CustomIcons(BaseIconStyle()) }

@Preview
@Composable
fun Icon_Collection_Custom_Brand_Preview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Only the filled slot is given, so the other BaseIconStyle slots keep their defaults.
        val customIcons = CustomIcons(
            BaseIconStyle(
                filled = { ThemeIconFactory.fromDrawable(R.drawable.ic_system_user_filled) }
            )
        )
        CompositionLocalProvider(
            LocalCustomIcons provides customIcons
        ) {
            CustomBrandIconsScreen()
        }
    }
}

@Preview
@Composable
fun Icon_Collection_Partial_Customization_Vector_Preview() {
    // The Theme.icon reads in these arguments run before Theme does, so the copied unmute token
    // comes from the icon set already current here, not from the one being built. copy keeps the
    // token's other fields and the style's other slots.
    Theme(
        icon = Icon(
            media = MediaIcon(
                unmute = Theme.icon.media.unmute.copy(
                    value = Theme.icon.media.unmute.value.copy(
                        filled = { ThemeIconFactory.fromImageVector(z.a.a(w.b.b.a)) }
                    )
                )
            )
        )
    ) {
        UnmuteIconScreen()
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun Icon_Collection_Partial_Override_Preview() {
    // This read happens outside the Theme call, so it holds the unmute style from before the
    // override. The second Icon reads inside the Theme content, which lets both styles render side
    // by side.
    val originalIcon = Theme.icon.media.unmute.value
    Theme(
        icon = Icon(
            media = MediaIcon(
                unmute = Theme.icon.media.unmute.copy(
                    value = Theme.icon.media.unmute.value.copy(filled = { ThemeIconFactory.fromImageVector(z.a.a(w.b.b.a)) }) // Override unmute icon only
                )
            )
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text("Original Icon:")
            // Icon is resolved by its named arguments: painter and contentDescription match the
            // Material composable, while media, status or tokens match the theme icon-set type
            // imported under the same name.
            Icon(
                painter = originalIcon.filled,
                contentDescription = "Original Icon"
            )
            Text("Overridden Icon:")
            Icon(
                painter = Theme.icon.media.unmute.value.filled,
                contentDescription = "Overridden Icon"
            )
        }
    }
}

@Preview
@Composable
fun Icon_Collection_Partial_Override_Comparison_Preview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ){
        // This override swaps the outline slot, not the filled one. The set is built outside both
        // Theme calls, so its base token is the one current in this Column.
        val partialBrandIcons = Icon(
            media = MediaIcon(
                unmute = Theme.icon.media.unmute.copy(
                    value = Theme.icon.media.unmute.value.copy(
                        outline = { ThemeIconFactory.fromDrawable(R.drawable.ic_system_user_filled) }
                    )
                )
            )
        )
        // Theme is called with all its default arguments, which gives a baseline beside the
        // overridden version below.
        Theme {
            UnmuteIconScreen("Original Icon:")
        }
        Theme(
            icon = partialBrandIcons
        ) {
            UnmuteIconScreen("Overridden Icon:")
        }
    }
}

@Preview
@Composable
fun Icon_Collection_All_Icons_Single_Screen_Preview() {
    val allIcons = remember { getIconsByCategory() }
    // Sorting by key does not change the maximum. For example, categories of 5, 12 and 3 icons
    // give 12, and an empty map gives 0 through the elvis fallback. remember keeps the map across
    // recompositions.
    val maxSize = allIcons.toSortedMap().values.maxOfOrNull { it.size } ?: 0
    AllIconsSingleScreen(maxSize, 8)
}

@Preview
@Composable
fun Icon_Collection_Screen_With_Full_Custom_Preview() {
    // The two iconStyle arguments are the filled drawable and then the outlined one, as the named
    // form in the next preview shows. Status entries not passed here take StatusIcon's defaults.
    val customIcon = StatusIcon(
        success = Theme.icon.status.success.copy(
            value = iconStyle(
                R.drawable.ic_media_previous_filled,
                R.drawable.ic_media_previous_outline
            )
        ),
        error = Theme.icon.status.error.copy(
            value = iconStyle(
                R.drawable.ic_media_stop_filled,
                R.drawable.ic_media_stop_outline
            )
        )
    )
    Theme(
        icon = Icon(status = customIcon)
    ) {
        StatusIconsScreen()
    }
}

@Preview
@Composable
fun Icon_Collection_Full_Customization_Preview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Hydrate IconStyle using the helper
        val successIcon = Theme.icon.status.success.copy(
            value = iconStyle(
                filledDrawableRes = R.drawable.ic_media_previous_filled,
                outlinedDrawableRes = R.drawable.ic_media_previous_outline
            )
        )

        val errorIcon = Theme.icon.status.error.copy(
            value = iconStyle(
                filledDrawableRes = R.drawable.ic_media_stop_filled,
                outlinedDrawableRes = R.drawable.ic_media_stop_outline
            )
        )

        // The same result as the previous preview, written with named iconStyle arguments.
        Theme(
            icon = Icon(
                status = StatusIcon(
                    success = successIcon,
                    error = errorIcon
                )
            )
        ) {
            StatusIconsScreen()
        }

    }
}

@Preview
@Composable
fun Icon_Collection_Request_Non_Existing_Icon_Preview() {
    // No tokens map is passed to Icon(). The mute token given as defaultValue is read inside the
    // Theme content, so it comes from this set. The next preview registers the same uid for
    // comparison.
    Theme(
        icon = Icon()
    ) {
        // resolving theme icon
        val newlyBoostedIcon = Theme.icon.resolve(
            uid = "icon.media.unmute.boost",
            defaultValue = Theme.icon.media.mute
        )
        Column(
            verticalArrangement = Arrangement.Top
        ){
            Text("Newly Added Icon:")
            Icon(
                painter = newlyBoostedIcon.value.filled,
                contentDescription = "Newly Added Boost Icon"
            )
        }
    }
}

@Preview
@Composable
fun Icon_Collection_Add_New_IconToken_Under_Existing_Role_Preview() {
    // The map key, the token's uid and the resolve call below all use the same string, which adds
    // one segment to the media.unmute naming.
    Theme(
        icon = Icon(
            tokens = mapOf(
                "icon.media.unmute.boost" to IconToken(
                    uid = "icon.media.unmute.boost",
                    value = iconStyle(
                        R.drawable.ic_system_user_filled,
                        R.drawable.ic_system_user_outline
                    )
                )
            )
        )
    ) {
        // resolving theme icon
        val newlyBoostedIcon = Theme.icon.resolve(
            uid = "icon.media.unmute.boost",
            defaultValue = Theme.icon.media.mute
        )
        Column(
            verticalArrangement = Arrangement.Top
        ){
            Text("Newly Added Icon:")
            Icon(
                painter = newlyBoostedIcon.value.filled,
                contentDescription = "Newly Added Boost Icon"
            )
        }
    }
}

@Preview
@Composable
fun Icon_Collection_Add_New_Icon_Token_Under_New_Role_Preview() {
    // This uid starts with a segment no other uid in this file uses. The token is reached only
    // through resolve by that string, with media.mute still passed as defaultValue.
    Theme(
        icon = Icon(
            tokens = mapOf(
                "icon.error.connectivity" to IconToken(
                    uid = "icon.error.connectivity",
                    value = iconStyle(
                        R.drawable.ic_status_error_filled,
                        R.drawable.ic_status_error_outline
                    )
                )
            )
        )
    ) {
        // resolving theme icon
        val newlyBoostedIcon = Theme.icon.resolve(
            uid = "icon.error.connectivity",
            defaultValue = Theme.icon.media.mute
        )
        Column(
            verticalArrangement = Arrangement.Top
        ){
            Text("Newly Added Icon:")
            Icon(
                painter = newlyBoostedIcon.value.filled,
                contentDescription = "Newly Added Boost Icon"
            )
        }
    }
}


@Preview
@Composable
fun Icon_Collection_Material_Component_Preview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // There is no Theme wrapper here, so the outline slot comes from whatever icon set is
        // current where this preview composes.
        Icon(
            painter = Theme.icon.navigation.close.value.outline,
            contentDescription = "Close Icon"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Icon_Collection_Screen_With_One_Overridden_Icon_From_Material_Library_Preview() {
    // The override is rendered through MediaIconsScreen, so the replaced unmute icon appears among
    // the other media icons.
    Theme(
        icon = Icon(
            media = MediaIcon(
                // Only the 'unmute' interaction is updated
                unmute = Theme.icon.media.unmute.copy(
                    value = Theme.icon.media.unmute.value.copy(filled = { ThemeIconFactory.fromImageVector(z.a.a(w.b.b.a)) }) // Loaded from Material Icons library
                )
            )
        )
    ) {
        MediaIconsScreen()
    }
}

@Preview(showBackground = true)
@Composable
fun Icon_Collection_Screen_With_One_Overridden_Icon_From_Drawable_Preview() {
    // The same as the previous preview, except that the filled painter comes from a drawable
    // resource.
    Theme(
        icon = Icon(
            media = MediaIcon(
                // Only the 'unmute' interaction is updated
                unmute = Theme.icon.media.unmute.copy(
                    value = Theme.icon.media.unmute.value.copy(filled = { ThemeIconFactory.fromDrawable(R.drawable.ic_system_user_filled) }) // Loaded from resource
                )
            )
        )
    ) {
        MediaIconsScreen()
    }
}

@Preview(showBackground = true)
@Composable
fun Icon_Collection_Screen_With_One_Overridden_Emoji_From_Drawable_Preview() {
    // The base clap token comes from a freshly built EmojiIcon rather than from Theme.icon, so the
    // copy starts from EmojiIcon's defaults whatever the ambient theme holds.
    Theme(
        icon = Icon(
            emoji = EmojiIcon(
                // Only the 'clap' interaction is updated
                clap = EmojiIcon().clap.copy(
                    value = EmojiIcon().clap.value.copy(filled = { ThemeIconFactory.fromDrawable(R.drawable.ic_emoji_heart_filled) }) // Loaded from resource
                )
            )
        )
    ) {
        EmojiIconsScreen()
    }
}
