/*
 * Builds a full-width grey top app bar for AlvaTroTitleBar. The visible heading is the title
 * string drawn as ScalableText in the bar's dynamicContent, while the bar's own title slot gets
 * the empty titleLambda from AlvaTroTitleBarSingletons. The back icon is shared navIconLambda
 * content inside an IconButton that calls onBackClick when tapped.
 */
package app.alvatro.ui

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimens
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import designsystem.components.ScalableText
import designsystem.components.TopAppBarWithDynamicContent
import theme.AppColors
import theme.AppTypography

@Composable
fun AlvaTroTitleBar(
    title: String,
    onBackClick: () -> Unit
) {
    // Spacing is read from the LocalDimens provided by the surrounding composition: space24 at the
    // start and space16 above and below, with no end padding.
    val dimens = LocalDimens.current
    TopAppBarWithDynamicContent(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppColors.grey,
        title = AlvaTroTitleBarSingletons.titleLambda,
        navIcon = {
            IconButton(onClick = { onBackClick() }, content = AlvaTroTitleBarSingletons.navIconLambda)
        },
        dynamicContent = {
            ScalableText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimens.space24,
                        top = dimens.space16,
                        bottom = dimens.space16,
                    ),
                fontFamily = AppTypography.fontFamily(),
                style = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Start),
                color = MaterialTheme.colorScheme.onSurface,
            )
        },
    )

}
