/*
 * Renders a full-screen list of A/B testing variants. Each row shows a parameter key on the left
 * and its value on the right. The screen collects the view model's state flow into Compose state,
 * so each new emission recomposes the list. The top bar's back arrow forwards taps to the caller's
 * callback.
 */
package abtesting.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Back navigation is left to the caller through onBackClick. By default, Hilt supplies the view
 * model for the current navigation destination.
 */
@Composable
fun ViewAbTestingVariantScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    viewModel: VariantsViewModel = hiltViewModel()
) {
    // Reading .value inside composition below subscribes this function to the flow, so each
    // emitted VariantsState triggers recomposition.
    val variantsState = viewModel.variants.collectAsState()
    // Remembered across recompositions, so the scroll position survives state updates.
    val state = rememberLazyListState()

    Column(
        modifier = modifier.background(
            color = MaterialTheme.colorScheme.background
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(text = "AB Testing Variants")
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state
        ) {
            // Keys must be unique across the list, and Compose rejects duplicate keys, so two
            // variants with the same key fail at runtime. Every row shares one content type, so
            // composed rows can be reused for any item.
            items(
                count = variantsState.value.variants.size,
                key = {
                    variantsState.value.variants[it].key
                },
                contentType = {
                    "vairants"
                }
            ) {
                // Indexes the same list whose size set count above, so the index stays within that
                // list's bounds.
                val item = variantsState.value.variants[it]

                // Box stacks its children, so the key, value and divider are placed only by their
                // align modifiers, not laid out side by side.
                Box(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(8.dp)
                ) {
                    Text(
                        text = item.key,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .align(Alignment.CenterStart),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Start
                    )

                    // The value is typed Any, so toString() decides the text; for example, a
                    // Boolean true shows as "true".
                    Text(
                        text = item.value.toString(),
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .align(Alignment.CenterEnd),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.End
                    )

                    // Aligned to the bottom of the padded box, so it marks the boundary between
                    // rows.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.Black)
                            .align(Alignment.BottomCenter)
                    )
                }

            }
        }
    }
}
