/*
 * Builds the Topics title as a composable lambda, a full-width h5 heading from the
 * bottom_nav_topics string, and previewContent wraps it in applyTheme.
 */
package app.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import theme.applyTheme

object TopicsFragmentComposables {

    private val titleContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The text is read from resources during composition, so it follows the current
            // locale; fillMaxWidth comes before padding, so the 16dp inset sits inside the full
            // width instead of narrowing it.
            Text(text = stringResource(id = R.string.bottom_nav_topics),
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    style = MaterialTheme.typography.h5)
        }
    }

    private val previewContent: @Composable () -> Unit = {
        applyTheme { titleContent.invoke() }
    }
}
