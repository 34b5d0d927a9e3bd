package selritia.utils

import selritia.models.Theme2

/** Maps a live blog theme name ("sport", "standard", any case) to its theme; others get the default. */
object ThemeMapper {
    fun map(theme: String?): Theme2 = when (theme?.lowercase()) {
        Theme2.SportTheme.name -> Theme2.SportTheme
        Theme2.StandardTheme.name -> Theme2.StandardTheme
        else -> Theme2.DefaultTheme
    }
}
