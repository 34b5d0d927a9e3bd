/*
 * Shows a full-width strip holding a floating action button that announces new updates, with a
 * label followed by a white refresh icon. The label includes the count only when it is positive,
 * and a null onClick leaves the button doing nothing when tapped.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sylavel.selritia.R

@Composable
fun SelriTiaUpdateFab(
    count: Int = 0,
    color: Color = MaterialTheme.colorScheme.secondary,
    style: TextStyle = TextStyle.Default,
    onClick: (() -> Unit)? = null
) {
    // The Box spans the full width and pins the button to the top start, with 8 dp of space above
    // it.
    Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
        /**
         * A button to pop with new updates.
         */
        FloatingActionButton(onClick = { onClick?.invoke() }, Modifier.height(48.dp), backgroundColor = color) {
            // For example, count = 3 gives "3 New updates", while 0 or any negative count gives
            // plain "New updates".
            val updates =  if (count > 0) "$count New updates" else "New updates"
            Row(
                Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(updates, style = style)
                // A null contentDescription leaves the icon unannounced by accessibility services,
                // so the text alone names the button, and the tint stays white whatever the color
                // parameter.
                Icon(
                    painterResource(id = R.drawable.ic_refresh),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = Color.White
                )
            }
        }
    }
}
