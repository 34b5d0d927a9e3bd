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
import d2.a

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
     * Passes alpha to a, then sets the shader; a null shader leaves the paint drawing with its
     * plain color.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.a(alpha)
        paint.shader = shaderState.value
    }
}
