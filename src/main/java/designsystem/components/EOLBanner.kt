/*
 * Draws a full-width banner with a colored background, an icon in its top-left corner and wrapping
 * text to the icon's right. A Box paints the background. Inside it, a ConstraintLayout places the
 * icon using EmailIconConstraints and places the text with inline constraints tied to the icon's
 * end edge.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.text.TextStyle

@Composable
fun EOLBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(0xFF0059BF),
    icon: ImageVector = Icons.Filled.Info,
    text: String,
    textColor: Color = Color.White, // Customizable text color
    textStyle: TextStyle = LocalTextStyle.current
) {
    // The caller's modifier goes on this outer Box. Background is applied after fillMaxWidth, so
    // the color covers the whole banner width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val (emailIcon, emailText) = createRefs()

            // The icon tint is always Color.White, whatever textColor is. The padding puts the
            // icon 16dp in from the top-start corner.
            Icon(
                icon,
                "Email Icon",
                Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .constrainAs(emailIcon, EmailIconConstraints),
                Color.White
            )

            // The banner has no bottom padding of its own. Its bottom space comes from this text's
            // 16dp bottom padding, because wrapContentHeight sizes the layout to its content.
            Text(
                text = text,
                modifier = Modifier
                    .constrainAs(emailText) {
                        // The text spans from 16dp past the icon's end to 32dp short of the
                        // parent's end. fillToConstraints makes its width exactly that span, so
                        // long text wraps instead of overflowing.
                        start.linkTo(emailIcon.end, margin = 16.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                        end.linkTo(parent.end, margin = 32.dp)
                        width = Dimension.fillToConstraints
                    }
                    .padding(bottom = 16.dp),
                color = textColor,
                style = textStyle,
            )
        }
    }
}
