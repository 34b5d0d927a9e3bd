/*
 * Holds one stored composable lambda that draws the close icon, with a localized content
 * description and the theme's icon tint. It is a val on an object, so every caller gets the same
 * lambda instance.
 */
package app.menu.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R
import icons.IconGroup
import material.AppTheme
import material.Icon
import vectors.ImageVectors

/**
 * Holds the icon for the comments close button.
 */
public object ComposableSingletons {

    public val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVectors.close(IconGroup.Default),
            contentDescription = stringResource(id = R.string.comments_close_content_description),
            tint = AppTheme.colors.iconTint
        )
    }
}
