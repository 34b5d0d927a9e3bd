package composables

import androidx.compose.runtime.Composable

// Intentionally draws nothing.
@Composable
internal fun SectionHolderContent() {
}
