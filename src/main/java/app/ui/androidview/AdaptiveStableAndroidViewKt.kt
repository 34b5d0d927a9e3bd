/*
 * Embeds an Android view at full width and, after recreation, pins it to the pixel height saved
 * under the caller's key until a new positive height is measured. The height survives through
 * rememberSaveable, but the measured flag is plain remembered state that starts false again. So
 * each fresh composition first lays out at the stored height and then switches to
 * wrapContentHeight once a layout reports a positive size.
 */
package app.ui.androidview

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * 自适应高度 + 稳定更新的 AndroidView 封装。
 */
@Composable
fun AdaptiveStableAndroidView(
    key: String,
    modifier: Modifier = Modifier,
    factory: (Context) -> View,
    update: (View) -> Unit
) {
    val localDensity = LocalDensity
    val density = localDensity.current
    // 按 key 保存已测得的高度，界面重建后可恢复。
    val measuredHeight = rememberSaveable(key = key) { IntStateFactory() }
    val measured = remember { mutableStateOf(false) }
    // The fixed height applies only when a height was saved and nothing has been measured yet in
    // this composition. For example, a saved 300 px at density 2.0 becomes height(150.dp), while a
    // saved 0 means nothing is stored and falls through to wrapContentHeight.
    val resolvedModifier = modifier
        .fillMaxWidth()
        .then(
            if (measuredHeight.readHeight() > 0 && !measured.readVisible()) {
                Modifier.height(with(density) { measuredHeight.readHeight().toDp() })
            } else {
                Modifier.wrapContentHeight()
            }
        )
    val onMeasured = remember(measuredHeight) {
        { coordinates: LayoutCoordinates ->
            val height = coordinates.size.height
            // Zero heights are ignored, so a collapsed layout pass neither erases the saved height
            // nor releases the fixed height.
            if (height > 0) {
                measuredHeight.writeHeight(height)
                measured.writeVisible(true)
            }
        }
    }
    AndroidView(
        factory = factory,
        modifier = resolvedModifier.onGloballyPositioned(onMeasured),
        update = update
    )
}

private fun MutableIntState.readHeight(): Int = intValue

private fun MutableIntState.writeHeight(value: Int) {
    intValue = value
}

private fun MutableState<Boolean>.readVisible(): Boolean = value

private fun MutableState<Boolean>.writeVisible(value: Boolean) {
    this.value = value
}
