/*
 * Draws a full-width, 48dp-high Material 3 button with a rounded outline and a single text label.
 * Clicks call onButtonClick when one is given and otherwise do nothing.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import selritia.ui.design.ButtonContentColor
import selritia.ui.design.LocalSelriTiaTheme

@Composable
fun SelriTiaJoinConversationButtonRow(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colors.primary,
    fontWeight: FontWeight? = null,
    onButtonClick: (()->Unit)? = null,
    label: String
) {

    Button(
        onClick = { onButtonClick?.invoke() },
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = ButtonContentColor
        )
    ) {
        // Sets the label color explicitly to the same ButtonContentColor given as the button's
        // content color; a null fontWeight leaves the default weight.
        Text(
            text = label,
            color = ButtonContentColor,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = fontWeight,
            fontFamily = LocalSelriTiaTheme.current.buttonTextStyle
        )
    }
}
