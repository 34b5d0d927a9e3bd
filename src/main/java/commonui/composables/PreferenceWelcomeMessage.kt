/*
 * Shows a title above a message, both centred horizontally, with 64 dp of space above the title
 * and 16 dp between them. Each text's style defaults to the ambient LocalTextStyle read during
 * composition.
 */
package commonui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun PreferenceWelcomeMessage(
    title: String,
    message: String,
    titleStyle: TextStyle = LocalTextStyle.current,
    messageStyle: TextStyle = LocalTextStyle.current
) {
    Column(
        modifier = Modifier.padding(top = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, style = titleStyle)
        // This top padding is the only gap between the two texts, because the Column uses
        // Arrangement.Top with no spacedBy.
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            style = messageStyle
        )
    }
}
