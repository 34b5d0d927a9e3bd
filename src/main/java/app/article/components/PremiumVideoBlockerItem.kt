/*
 * Shows a premium-content blocker over a video preview image. A `Box` stacks the preview and, on
 * top, a black gradient scrim. The `PremiumVideoBlocker` draws on that scrim, showing the
 * formatted price, a description and subscribe and login actions. Both click callbacks are passed
 * straight through without being wrapped.
 */
package app.article.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.theme.PlayerPreview
import app.prirovan.compose.ColorPalette
import d0.a1
import device.isTablet
import formatting.PriceFormatter
import commonui.composables.PremiumVideoBlocker

/**
 * `price` defaults to 0 and is formatted through `PriceFormatter`. A null `imageUrl` or
 * `description` is replaced with an empty string before being passed on.
 */
@Composable
fun PremiumVideoBlockerItem(
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    imageUrl: String?,
    price: Long = 0,
    description: String?,
) {
    // The context is read from the composition so `PlayerPreview` can get it as its first
    // argument.
    val context = LocalContext.current

    Box(
        modifier =
            Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background Image with Scrim
        PlayerPreview(
            context,
            Modifier
                .fillMaxSize(),
            imageUrl ?: "",
            ContentScale.FillWidth,
        )

        // `matchParentSize` sizes the overlay to the Box without changing the Box's own measured
        // size. The three colours are spread evenly, so the scrim goes from opaque black at the
        // top to 50% alpha at the middle, then stays at 50% to the bottom. Because padding is
        // applied after `background`, the gradient covers the whole area while the blocker's
        // content is inset by 16dp.
        val gradientBackground =
            Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black,
                            Color.Black.copy(
                                alpha = 0.5f,
                            ),
                            Color.Black.copy(
                                alpha = 0.5f,
                            ),
                        ),
                    ),
                ).padding(16.dp)

        // Both the formatted text and the raw `price` are passed. Every text style starts from the
        // same base style and only the colour and weight change: headline, title and price are
        // bold gray, the description is regular gray, and button text is light gray.
        PremiumVideoBlocker(
            modifier = gradientBackground,
            priceText = PriceFormatter.format(price),
            price = price,
            description = description ?: "",
            premiumText = PREMIUM,
            isTablet = isTablet(),
            headlineTextColor = ColorPalette.white(),
            buttonTextColor = ColorPalette.white(),
            buttonBackgroundColor =
                Color.Black.copy(
                    alpha = 0.5f,
                ),
            headlineTextStyle =
                a1.a.c(currentComposer, a1.b).k().copy(
                    color = ColorPalette.gray(),
                    fontWeight = FontWeight.Bold,
                ),
            titleTextStyle =
                a1.a.c(currentComposer, a1.b).k().copy(
                    color = ColorPalette.gray(),
                    fontWeight = FontWeight.Bold,
                ),
            priceTextStyle =
                a1.a.c(currentComposer, a1.b).k().copy(
                    color = ColorPalette.gray(),
                    fontWeight = FontWeight.Bold,
                ),
            descriptionTextStyle =
                a1.a.c(currentComposer, a1.b).k().copy(
                    color = ColorPalette.gray(),
                ),
            buttonTextStyle =
                a1.a.c(currentComposer, a1.b).k().copy(
                    color = ColorPalette.lightGray(),
                ),
            onLoginClick = onLoginClick,
            onSubscribeNowClick = onSubscribeNowClick,
        )
    }
}

/**
 * A top-level public constant. It is the label given to the blocker as `premiumText`.
 */
const val PREMIUM = "PREMIUM"
