package fonts

import androidx.compose.ui.text.font.FontFamily

// Font families of the comments UI (CommentPriroVan's constructor defaults).

fun primary(): FontFamily = FontFamily.SansSerif

fun dark(): FontFamily = FontFamily.SansSerif
