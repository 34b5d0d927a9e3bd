/*
 * Builds the app's Material 3 theme. TorviTecTheme picks a color scheme and passes it, with a
 * typography, to MaterialTheme around the content. Wallpaper-based dynamic colors are used only
 * when requested and the device runs Android 12 (API 31) or later. Otherwise the dark flag picks
 * one of the two static schemes. The static schemes and typography read their colors and fonts
 * from priroVanLocal.
 */
package design

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun TorviTecTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The first matching branch wins. On API 31, dynamicColor=true with darkTheme=true gives the
    // dynamic dark scheme. On API 30 the same flags fall through to onrDarkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The context is read only in this branch because the dynamic scheme builders take a
            // Context.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        // Static schemes read priroVanLocal, so they follow whatever token values the enclosing
        // composition provides.
        darkTheme -> onrDarkColorScheme()
        else -> onrLightColorScheme()
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography(),
        content = content,
    )
}

// todo think about static scheme
@Composable
fun onrDarkColorScheme(): ColorScheme = darkColorScheme(
    primary = priroVanLocal.current.colorPrimaryDark,
    onPrimaryContainer = priroVanLocal.current.colorPrimaryDark,
    surface = TorviTecColors.surfaceDarkMode,
    onSurface = TorviTecColors.onSurfaceDarkMode,
)

/**
 * Unlike the dark scheme, surface and onSurface come from priroVanLocal rather than fixed
 * TorviTecColors. onPrimaryContainer uses the dark primary in both schemes.
 */
@Composable
fun onrLightColorScheme(): ColorScheme = lightColorScheme(
    primary = priroVanLocal.current.colorPrimary,
    onPrimaryContainer = priroVanLocal.current.colorPrimaryDark,
    surface = priroVanLocal.current.surfaceColor,
    onSurface = priroVanLocal.current.onSurfaceColor,
)

/**
 * Only headlineLarge and bodyLarge get the primary font family. Every other Typography slot keeps
 * the Material 3 default.
 */
@Composable
fun typography(): Typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = priroVanLocal.current.fontFamilyPrimary,
        fontWeight = FontWeight.Bold,
    ),
    bodyLarge = TextStyle(
        fontFamily = priroVanLocal.current.fontFamilyPrimary,
        fontWeight = FontWeight.Normal,
    ),
    // todo add styles
)
