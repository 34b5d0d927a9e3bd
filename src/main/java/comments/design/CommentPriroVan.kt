/*
 * Holds the fonts and colors used to style comment screens, each defaulted from a factory in the
 * colors or fonts packages. Plain properties hand back their stored value directly. The
 * @Composable getters pick a light or dark variant by checking darkModeSupported first and then
 * isDarkTheme(), so they can only be read from composable code. The class is not a data class, so
 * equals, hashCode and toString are written by hand. All three cover the same 31 constructor
 * values, private ones included, in the same order.
 */
package comments.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.comments.report.isDarkTheme
import colors.actionDisabled
import colors.actionPrimary
import colors.actionSecondary
import colors.bannerBackDark
import colors.bannerBackLight
import colors.commentPrimary
import colors.commentPrimaryDark
import colors.darkBackground
import colors.dateTime
import colors.disabled
import colors.editBoxBorder
import colors.lightBackground
import colors.lightOnBackground
import colors.onSurface
import colors.onSurfaceDark
import colors.surface
import colors.tabUnselectedLight
import colors.textPrimary
import colors.textSecondary
import colors.warningText
import fonts.dark
import fonts.primary

/**
 * The internal constructor means only code in the same module can build an instance. Callers
 * override single defaults by name, and darkModeSupported defaults to false, which keeps every
 * themed getter on its light value.
 */
class CommentPriroVan internal constructor(
    val fontFamilyPrimary: FontFamily = primary(),
    val fontFamilySecondary: FontFamily = primary(),
    val fontFamilyPrimaryDark: FontFamily = dark(),
    private var actionColorPrimaryLight: Color = actionPrimary(),
    private val actionColorPrimaryDark: Color = actionPrimary(),
    private val actionColorSecondary: Color = actionSecondary(),
    val actionDisabledColor: Color = actionDisabled(),
    val dateTimeColor: Color = dateTime(),
    val editBoxBorderColor: Color = editBoxBorder(),
    private val warningTextColorLight: Color = warningText(),
    private val warningTextColorDark: Color = warningText(),
    val disabledColor: Color = disabled(),
    val commentColorPrimary: Color = commentPrimary(),
    val commentAccentColor: Color = commentPrimary(),
    val commentColorPrimaryDark: Color = commentPrimaryDark(),
    val commentSurface: Color = surface(),
    val commentOnSurface: Color = onSurface(),
    val commentOnSurfaceDark: Color = onSurfaceDark(),
    private val textColorPrimary: Color = textPrimary(),
    private val textColorSecondary: Color = textSecondary(),
    val lightModeBackgroundColor: Color = lightBackground(),
    private val lightModeOnBackgroundColor: Color = lightOnBackground(),
    val darkModeBackgroundColor: Color = darkBackground(),
    private val darkModeOnBackgroundColor: Color = lightBackground(),
    private val tabSelectedTextColorLight: Color = lightBackground(),
    private val tabUnSelectedTextColorLight: Color = tabUnselectedLight(),
    private val tabSelectedTextColorDark: Color = darkBackground(),
    private val tabUnSelectedTextColorDark: Color = lightBackground(),
    private val bannerBackColorLight: Color = bannerBackLight(),
    private val bannerBackColorDark: Color = bannerBackDark(),
    private val darkModeSupported: Boolean = false
) {
    // Both conditions must hold for the dark variant. With darkModeSupported false the light value
    // comes back even when isDarkTheme() would be true, and because && short-circuits,
    // isDarkTheme() is not called at all in that case.
    val actionColorPrimary: Color
        @Composable get() = if (darkModeSupported && isDarkTheme()) actionColorPrimaryDark else actionColorPrimaryLight

    // Uses the same selection as actionColorPrimary: darkModeSupported true and isDarkTheme() true
    // gives warningTextColorDark, and any other combination gives warningTextColorLight.
    val warningTextColor: Color
        @Composable get() = if (darkModeSupported && isDarkTheme()) warningTextColorDark else warningTextColorLight

    /* ----Suspend banner color----  */

    val inverseColorPrimary: Color
        // Unlike the other themed getters, this returns a fixed Black or White and ignores every
        // constructor color, so overriding defaults cannot change it; only darkModeSupported and
        // the theme check matter.
        @Composable get() = if (darkModeSupported && isDarkTheme()) Color.Black else Color.White

    val suspendBannerBackColor: Color
        // Chooses between the two banner backgrounds supplied at construction, using the same
        // two-condition test as the other themed getters.
        @Composable get() = if (darkModeSupported && isDarkTheme()) bannerBackColorDark else bannerBackColorLight

    val bannerIconBackColor: Color
        // For the same inputs this is always the opposite of inverseColorPrimary, White where that
        // getter gives Black and Black where it gives White, so the default light case yields
        // Black.
        @Composable get() = if (darkModeSupported && isDarkTheme()) Color.White else Color.Black

    val tabSelectedTextColor: Color
        // The selected tab text defaults to lightBackground() in light mode and darkBackground()
        // in dark mode; callers must pass both values to get a different pair.
        @Composable get() = if (darkModeSupported && isDarkTheme()) tabSelectedTextColorDark else tabSelectedTextColorLight

    val tabUnSelectedTextColor: Color
        // Unselected tab text defaults to tabUnselectedLight() in light mode but to
        // lightBackground() for the dark variant, so the two defaults come from different
        // factories.
        @Composable get() = if (darkModeSupported && isDarkTheme()) tabUnSelectedTextColorDark else tabUnSelectedTextColorLight

    // Compares every constructor value, including the private ones, so two instances that differ
    // only in a hidden color are unequal. Fields are checked in declaration order, and the first
    // mismatch returns false.
    override fun equals(other: Any?): Boolean {
        // A shared reference returns true before any of the field comparisons run.
        if (this === other) return true
        // Any other type, including null, is unequal. The is-check also smart-casts other, so its
        // private fields can be read here inside the same class.
        if (other !is CommentPriroVan) return false

        if (fontFamilyPrimary != other.fontFamilyPrimary) return false
        if (fontFamilySecondary != other.fontFamilySecondary) return false
        if (fontFamilyPrimaryDark != other.fontFamilyPrimaryDark) return false
        if (actionColorPrimaryLight != other.actionColorPrimaryLight) return false
        if (actionColorPrimaryDark != other.actionColorPrimaryDark) return false
        if (actionColorSecondary != other.actionColorSecondary) return false
        if (actionDisabledColor != other.actionDisabledColor) return false
        if (dateTimeColor != other.dateTimeColor) return false
        if (editBoxBorderColor != other.editBoxBorderColor) return false
        if (warningTextColorLight != other.warningTextColorLight) return false
        if (warningTextColorDark != other.warningTextColorDark) return false
        if (disabledColor != other.disabledColor) return false
        if (commentColorPrimary != other.commentColorPrimary) return false
        if (commentAccentColor != other.commentAccentColor) return false
        if (commentColorPrimaryDark != other.commentColorPrimaryDark) return false
        if (commentSurface != other.commentSurface) return false
        if (commentOnSurface != other.commentOnSurface) return false
        if (commentOnSurfaceDark != other.commentOnSurfaceDark) return false
        if (textColorPrimary != other.textColorPrimary) return false
        if (textColorSecondary != other.textColorSecondary) return false
        if (lightModeBackgroundColor != other.lightModeBackgroundColor) return false
        if (lightModeOnBackgroundColor != other.lightModeOnBackgroundColor) return false
        if (darkModeBackgroundColor != other.darkModeBackgroundColor) return false
        if (darkModeOnBackgroundColor != other.darkModeOnBackgroundColor) return false
        if (tabSelectedTextColorLight != other.tabSelectedTextColorLight) return false
        if (tabUnSelectedTextColorLight != other.tabUnSelectedTextColorLight) return false
        if (tabSelectedTextColorDark != other.tabSelectedTextColorDark) return false
        if (tabUnSelectedTextColorDark != other.tabUnSelectedTextColorDark) return false
        if (bannerBackColorLight != other.bannerBackColorLight) return false
        if (bannerBackColorDark != other.bannerBackColorDark) return false
        // The last field is returned as a comparison rather than tested, so reaching this point
        // means all 30 earlier values matched.
        return darkModeSupported == other.darkModeSupported
    }

    // Folds the same 31 values as equals, in the same order, so equal instances always produce
    // equal hashes. Each step multiplies the running value by 31 and adds the next field's hash,
    // and Int overflow wraps silently.
    override fun hashCode(): Int {
        // The hash is seeded with the first field rather than a constant; starting from h0, after
        // the second field the result is 31 * h0 + h1.
        var result = fontFamilyPrimary.hashCode()
        result = 31 * result + fontFamilySecondary.hashCode()
        result = 31 * result + fontFamilyPrimaryDark.hashCode()
        result = 31 * result + actionColorPrimaryLight.hashCode()
        result = 31 * result + actionColorPrimaryDark.hashCode()
        result = 31 * result + actionColorSecondary.hashCode()
        result = 31 * result + actionDisabledColor.hashCode()
        result = 31 * result + dateTimeColor.hashCode()
        result = 31 * result + editBoxBorderColor.hashCode()
        result = 31 * result + warningTextColorLight.hashCode()
        result = 31 * result + warningTextColorDark.hashCode()
        result = 31 * result + disabledColor.hashCode()
        result = 31 * result + commentColorPrimary.hashCode()
        result = 31 * result + commentAccentColor.hashCode()
        result = 31 * result + commentColorPrimaryDark.hashCode()
        result = 31 * result + commentSurface.hashCode()
        result = 31 * result + commentOnSurface.hashCode()
        result = 31 * result + commentOnSurfaceDark.hashCode()
        result = 31 * result + textColorPrimary.hashCode()
        result = 31 * result + textColorSecondary.hashCode()
        result = 31 * result + lightModeBackgroundColor.hashCode()
        result = 31 * result + lightModeOnBackgroundColor.hashCode()
        result = 31 * result + darkModeBackgroundColor.hashCode()
        result = 31 * result + darkModeOnBackgroundColor.hashCode()
        result = 31 * result + tabSelectedTextColorLight.hashCode()
        result = 31 * result + tabUnSelectedTextColorLight.hashCode()
        result = 31 * result + tabSelectedTextColorDark.hashCode()
        result = 31 * result + tabUnSelectedTextColorDark.hashCode()
        result = 31 * result + bannerBackColorLight.hashCode()
        result = 31 * result + bannerBackColorDark.hashCode()
        // True and false hash differently, so flipping darkModeSupported alone changes the final
        // value.
        result = 31 * result + darkModeSupported.hashCode()
        return result
    }


    // Prints all 31 values by name, private colors included, in the ClassName(name=value, ...)
    // form a data class would produce, so logged output shows the full palette and not only the
    // public properties.
    override fun toString(): String {
        return "CommentPriroVan(fontFamilyPrimary=$fontFamilyPrimary, " +
                "fontFamilySecondary=$fontFamilySecondary, " +
                "fontFamilyPrimaryDark=$fontFamilyPrimaryDark, " +
                "actionColorPrimaryLight=$actionColorPrimaryLight, " +
                "actionColorPrimaryDark=$actionColorPrimaryDark, " +
                "actionColorSecondary=$actionColorSecondary, " +
                "actionDisabledColor=$actionDisabledColor, " +
                "dateTimeColor=$dateTimeColor, " +
                "editBoxBorderColor=$editBoxBorderColor, " +
                "warningTextColorLight=$warningTextColorLight, " +
                "warningTextColorDark=$warningTextColorDark, " +
                "disabledColor=$disabledColor, " +
                "commentColorPrimary=$commentColorPrimary, " +
                "commentAccentColor=$commentAccentColor, " +
                "commentColorPrimaryDark=$commentColorPrimaryDark, " +
                "commentSurface=$commentSurface, " +
                "commentOnSurface=$commentOnSurface, " +
                "commentOnSurfaceDark=$commentOnSurfaceDark, " +
                "textColorPrimary=$textColorPrimary, " +
                "textColorSecondary=$textColorSecondary, " +
                "lightModeBackgroundColor=$lightModeBackgroundColor, " +
                "lightModeOnBackgroundColor=$lightModeOnBackgroundColor, " +
                "darkModeBackgroundColor=$darkModeBackgroundColor, " +
                "darkModeOnBackgroundColor=$darkModeOnBackgroundColor, " +
                "tabSelectedTextColorLight=$tabSelectedTextColorLight, " +
                "tabUnSelectedTextColorLight=$tabUnSelectedTextColorLight, " +
                "tabSelectedTextColorDark=$tabSelectedTextColorDark, " +
                "tabUnSelectedTextColorDark=$tabUnSelectedTextColorDark, " +
                "bannerBackColorLight=$bannerBackColorLight, " +
                "bannerBackColorDark=$bannerBackColorDark, " +
                "darkModeSupported=$darkModeSupported)"
    }
}
