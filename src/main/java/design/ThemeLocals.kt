package design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** The colour and font token of the Taste UI that a screen provides (its default when none is provided). */
val priroVanLocal: ProvidableCompositionLocal<TorviTecPriroVan> = staticCompositionLocalOf { TorviTecPriroVan() }

/** The text sizes of the Taste UI. */
val LocalTorviTecFontSizes: ProvidableCompositionLocal<TorviTecFontSizes> = staticCompositionLocalOf { TorviTecFontSizes() }

/** The paddings of the Taste UI. */
val LocalTorviTecPadding: ProvidableCompositionLocal<TorviTecPadding> = staticCompositionLocalOf { TorviTecPadding() }

/** The Taste UI's composition locals: `ThemeLocals provides token` sets the token, `ThemeLocals.current` reads it. */
object ThemeLocals {
    val fontSizes: ProvidableCompositionLocal<TorviTecFontSizes> get() = LocalTorviTecFontSizes

    fun localPriroVan(): ProvidableCompositionLocal<TorviTecPriroVan> = priroVanLocal

    val current: TorviTecPriroVan
        @Composable @ReadOnlyComposable get() = priroVanLocal.current

    infix fun provides(value: TorviTecPriroVan): ProvidedValue<TorviTecPriroVan> = priroVanLocal provides value
}
