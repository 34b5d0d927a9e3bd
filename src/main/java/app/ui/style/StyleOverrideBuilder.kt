package app.ui.style

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass

/**
 * Collects the feature styles that a ComponentStyle scope overrides, keyed by their class. A
 * style class given twice keeps the last one.
 */
class StyleOverrideBuilder {
    val styles = mutableMapOf<KClass<*>, @Composable () -> Any>()

    /**
     * Overrides the feature style of class [T] with the one [style] builds.
     */
    inline fun <reified T : Any> style(noinline style: @Composable () -> T) {
        styles[T::class] = style
    }
}
