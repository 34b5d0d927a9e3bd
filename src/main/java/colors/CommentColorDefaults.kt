package colors

import androidx.compose.ui.graphics.Color

// Default colours of the comments UI (CommentPriroVan's constructor defaults): light surfaces with
// dark text, dark surfaces with light text, one blue for actions and a red for warnings.

fun actionPrimary(): Color = Color(0xFF0A4C9A)

fun actionSecondary(): Color = Color(0xFF5B7FB0)

fun actionDisabled(): Color = Color(0xFFB8BCC2)

fun dateTime(): Color = Color(0xFF6B6F75)

fun editBoxBorder(): Color = Color(0xFF8A8F96)

fun warningText(): Color = Color(0xFFC62828)

fun disabled(): Color = Color(0xFF9E9E9E)

fun commentPrimary(): Color = Color(0xFF1A1A1A)

fun commentPrimaryDark(): Color = Color(0xFFF2F2F2)

fun surface(): Color = Color(0xFFFFFFFF)

fun onSurface(): Color = Color(0xFF1A1A1A)

fun onSurfaceDark(): Color = Color(0xFFF2F2F2)

fun textPrimary(): Color = Color(0xFF1A1A1A)

fun textSecondary(): Color = Color(0xFF5F6368)

fun lightBackground(): Color = Color(0xFFFFFFFF)

fun lightOnBackground(): Color = Color(0xFF1A1A1A)

fun darkBackground(): Color = Color(0xFF121212)

fun tabUnselectedLight(): Color = Color(0xFF757575)

fun bannerBackLight(): Color = Color(0xFFFFF3E0)

fun bannerBackDark(): Color = Color(0xFF3E2723)
