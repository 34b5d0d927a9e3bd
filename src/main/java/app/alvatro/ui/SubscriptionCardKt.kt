/*
 * Draws a full-width card with a fixed title from string resources, an optional grey-toned
 * subtitle, a divider and a filled button, followed by an outlined button unless the caller hides
 * it. The caller steers the layout with two booleans, showSubtitle and hideOutlinedButton, and
 * passes click lambdas. A null lambda does not disable its button; it only makes the click do
 * nothing. Both buttons show only an icon with no text label. All spacing except the gap before
 * the outlined button comes from the dimens read at the top.
 */
package app.alvatro.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.taldatia.alvatro.R
import designsystem.components.FilledButton
import designsystem.components.ScalableText
import app.prirovan.compose.ColorPalette
import app.ui.dimens.LocalDimens

/**
 * Breach page subscription card.
 * Shows a title, an optional subtitle, a filled button and an optional outlined button.
 */
@Composable
fun SubscriptionCard(

    hideOutlinedButton: Boolean,

    onFilledClick: (() -> Unit)? = null,

    onOutlinedClick: (() -> Unit)? = null,

    showSubtitle: Boolean = false,

    subtitle: String? = null,
) {

    // One dimens value is read here and feeds every padding, height and divider thickness below.
    // Compose recomposes this function if the provided value changes.
    val dimens = LocalDimens.current

    // The padding is applied after fillMaxWidth, so the card fills the parent's width while its
    // visible surface is inset by space24 on each side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.space24),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {

        // This padding (space32 horizontally, space24 vertically) sits inside the card surface and
        // adds to the outer space24 inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimens.space32,
                    top = dimens.space24,
                    end = dimens.space32,
                    bottom = dimens.space24
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Title
            ScalableText(
                text = stringResource(id = R.string.breach_subscription_title),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Start
                )
            )

            // Subtitle (optional)
            if (showSubtitle) {
                // A subtitle argument is used only when showSubtitle is true; otherwise it is
                // ignored. When showSubtitle is true but subtitle is null, the resource subtitle
                // is shown instead.
                ScalableText(
                    text = subtitle ?: stringResource(id = R.string.breach_subscription_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimens.space12)
                    ,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.outline,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal,
                        textAlign = TextAlign.Start
                    ),
                )
            }

            // Divider just above the buttons

            HorizontalDivider(
                thickness = dimens.space02,
                color = ColorPalette.grey,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimens.space16)
            )

            // Filled Button
            FilledButton(
                onClick = { onFilledClick?.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.space48),
            ) {
                // The tint is fixed to white for every theme. The button has no text, so this
                // contentDescription is the only label accessibility services can read for it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock),
                    tint = Color.White,
                    contentDescription = stringResource(id = R.string.cd_secure_login_icon),
                )
            }

            // The spacer sits inside this check, so hiding the outlined button also removes the
            // gap and leaves no trailing space under the filled button.
            if (!hideOutlinedButton) {
                // This gap is a literal 16.dp rather than a dimens value, so it does not change
                // when the provided dimens change.
                Spacer(Modifier.height(16.dp))

                // Outlined Button
                OutlinedButton(
                    onClick = { onOutlinedClick?.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimens.space48),
                    shape = MaterialTheme.shapes.medium,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                ) {
                    // No tint is given, so the icon takes the outlined button's content color
                    // instead of a fixed one.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_pencil_null),
                        contentDescription = stringResource(id = R.string.cd_secure_login_icon),
                    )
                }
            }
        }
    }
}
