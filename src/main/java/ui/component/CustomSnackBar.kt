/*
 * Draws a dismissible notification bar: a themed rounded surface holding a title on the left and,
 * on the right, an optional text action plus a close icon. It keeps no state of its own, so
 * whether it is shown is up to the caller. Each click is passed straight to one of the two
 * callbacks.
 */
package ui.component

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.TorviTecColors
import design.ThemeLocals

/**
 * The title is required. Both callbacks must be supplied even though the action callback can only
 * fire when actionLabel is non-null.
 */
@Composable
fun CustomSnackBarView(
    modifier: Modifier = Modifier,
    title: String,
    actionLabel: String? = null,
    newRecipeDiscoverSnackBarDismissClick: () -> Unit,
    newRecipeDiscoverSnackBarActionClick: () -> Unit
) {
    // The surface uses the theme's dark primary color with an 8dp shadow. The caller's modifier is
    // applied here, so size and placement set by the caller affect the whole bar.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = ThemeLocals.current.colorPrimaryDark,
        shadowElevation = 8.dp
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row's width 1.5 to 1 between the title and the trailing
            // controls. For example, 250dp of space left after the 16dp side padding gives the
            // title 150dp and the controls 100dp.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1.5f)
                    .padding(vertical = 4.dp),
                color = TorviTecColors.getSnackBarTextColor(),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                lineHeight = 20.sp
            )

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This weighted spacer fills any unused width in the trailing area, so the action
                // and close icon sit at its right edge.
                Spacer(modifier = Modifier.weight(1f))
                // With a null actionLabel no TextButton is composed. Only the close icon remains,
                // and the action callback can never be called.
                actionLabel?.let {
                    TextButton(
                        onClick = {
                            newRecipeDiscoverSnackBarActionClick()
                        }
                    ) {
                        // A single line keeps a long label from making the trailing area taller
                        // than the title.
                        Text(
                            text = actionLabel,
                            modifier = Modifier,
                            color = TorviTecColors.getSnackBarTextColor(),
                            fontSize = 16.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold,
                            fontFamily = ThemeLocals.current.fontFamilySecondary,
                            lineHeight = 20.sp,
                            maxLines = 1
                        )
                    }
                }
                // The close button is fixed at 24dp.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = {
                        newRecipeDiscoverSnackBarDismissClick()
                    },
                ) {
                    // The 4dp start padding sits inside that 24dp box. The tint stays white
                    // whatever the theme.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
