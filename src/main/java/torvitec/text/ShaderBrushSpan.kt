package torvitec.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class ShaderBrushSpan(val brush: ShaderBrush, private val alpha: Float) :
    CharacterStyle(),
    UpdateAppearance {
    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    /**
     * Size is held as Compose state so the derived shader is rebuilt only when the size changes.
     */
    private val sizeState: MutableState<Size> =
        mutableStateOf(Size.Unspecified)

    // No shader until a real, non-empty size has been set
    private val shaderState: State<Shader?> = derivedStateOf {
        if (size == Size.Unspecified || size.isEmpty()) {
            null
        } else {
            brush.createShader(size)
        }
    }

    /**
     * Applies alpha, then sets the shader; a null shader leaves the paint drawing with its
     * plain color.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.setAlpha(alpha)
        paint.shader = shaderState.value
    }
}

/** Sets the paint's alpha from a 0..1 fraction; NaN leaves it as it is. */
private fun TextPaint.setAlpha(alpha: Float) {
    if (!alpha.isNaN()) this.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
}
