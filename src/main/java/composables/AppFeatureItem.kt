/*
 * Renders one feature as a horizontal entry. An icon sits on the left, followed by a column with
 * the feature's title above its description, both drawn with ScalableText. The icon and title
 * colors come from parameters that default to the MaterialTheme color scheme. The description
 * color is fixed by AppColors.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.news.AppFeature
import designsystem.components.ScalableText
import com.sylavel.handset.BaseApplication
import theme.AppColors
import theme.AppTypography

/**
 * Default colors are read from MaterialTheme during the caller's composition, so a theme override
 * around the call site changes them.
 */
@Composable
fun AppFeatureItem(
    feature: AppFeature,
    iconColor: Color = MaterialTheme.colorScheme.secondary,
    titleColor: Color = MaterialTheme.colorScheme.onBackground,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and read only the two texts.
            Icon(painterResource(feature.iconId), null, tint = iconColor)
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScalableText(
                text = feature.title,
                // larger title style when the application reports a tablet layout
                style = if (BaseApplication.isTablet()) AppTypography.titleLarge.copy(color = titleColor)
                else AppTypography.titleMedium.copy(color = titleColor)
            )
            ScalableText(
                text = feature.description,
                style = AppTypography.caption.merge(TextStyle(color = AppColors.textPrimary)),
            )
        }
    }
}
