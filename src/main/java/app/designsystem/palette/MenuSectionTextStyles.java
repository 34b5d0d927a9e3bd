/*
 * Builds text styles for menu sections. Each getter creates a new r0_2 on every call from a text
 * color, two v_2.g values, a b0_2 value, one of two static font fields and a textAlign value from
 * j_2.b. Three getters are marked @ReadOnlyComposable and skip the composer.r/composer.o pair.
 * They choose Color.White or Color.Black from DarkThemeKt.isSystemInDarkTheme. The other four use
 * the pair and take their color from a GenericColor composable getter, which reads
 * ThemeUtils.isDarkTheme instead.
 */
package app.designsystem.palette;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.graphics.Color;

import com.sylavel.prirovan.R;

import g2.j_2;

import m2.v_2;

import v1.r0_2;

import z1.b0_2;
import z1.l_2;
import z1.m_2;
import z1.q_2;

/**
 * It has only static members and cannot be instantiated directly, so it serves as a holder.
 */
public abstract class MenuSectionTextStyles {
    /**
     * Created once at class initialisation from the R.font.charter resource and shared by the
     * article-title, header and title styles, so no getter rebuilds it.
     */
    private static final l_2 charterFontFamily = m_2.b(q_2.b(R.font.charter, null, 0, 0, 14, null));
    /**
     * Built the same way from R.font.source_sans_pro_regular and shared by the category, kicker,
     * more-topics and pill-action styles.
     */
    private static final l_2 sourceSansProFontFamily = m_2.b(q_2.b(R.font.source_sans_pro_regular, null, 0, 0, 14, null));

    /**
     * The color here comes from the system dark-theme flag, not from ThemeUtils. It can therefore
     * disagree with the GenericColor-based styles whenever those two sources differ.
     */
    @Composable
    @ReadOnlyComposable
    public static final r0_2 getMenuSectionArticleTitleTextStyle(Composer composer, int i) {
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1289901068, i, -1, "com.example.designsystem.core.design.<get-menuSectionArticleTitleTextStyle> (MenuSectionTextStyles.kt:84)");
        }
        // The first v_2.g value is passed as the constructor's second argument and the second as
        // its eighteenth. Every getter in this class uses these same positions.
        long textUnit = v_2.g(14);
        long textUnit2 = v_2.g(18);
        l_2 fontFamily = charterFontFamily;
        b0_2 bold = b0_2.e.h();
        long textColor = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU();
        int textAlign = j_2.b.f();
        // Every getter passes the same run of nulls, zeros and trailing constants. Only the color,
        // the two v_2.g values, the b0_2 value, the font field and textAlign vary, so a change to
        // a shared argument must be made in all seven calls.
        r0_2 textStyle = new r0_2(textColor, textUnit, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        return textStyle;
    }

    @Composable
    public static final r0_2 getMenuSectionCategoryTextStyle(Composer composer, int i) {
        composer.r(-325868532);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-325868532, i, -1, "com.example.designsystem.core.design.<get-menuSectionCategoryTextStyle> (MenuSectionTextStyles.kt:71)");
        }
        long textUnit = v_2.g(14);
        long textUnit2 = v_2.g(18);
        l_2 fontFamily = sourceSansProFontFamily;
        // getEmptyMessageTextColor returns one fixed literal, so this style looks the same in dark
        // and light theme, even though it is bracketed like the theme-aware getters. It is also
        // the only style that uses b0_2.e.g().
        b0_2 semiBold = b0_2.e.g();
        long textColor = GenericColor.getEmptyMessageTextColor(composer, 0);
        int textAlign = j_2.b.f();
        r0_2 textStyle = new r0_2(textColor, textUnit, semiBold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return textStyle;
    }

    @Composable
    @ReadOnlyComposable
    public static final r0_2 getMenuSectionHeaderTextStyle(Composer composer, int i) {
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-85129556, i, -1, "com.example.designsystem.core.design.<get-menuSectionHeaderTextStyle> (MenuSectionTextStyles.kt:96)");
        }
        long textUnit = v_2.g(32);
        long textUnit2 = v_2.g(40);
        l_2 fontFamily = charterFontFamily;
        b0_2 medium = b0_2.e.b();
        long textColor = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU();
        int textAlign = j_2.b.f();
        r0_2 textStyle = new r0_2(textColor, textUnit, medium, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        return textStyle;
    }

    @Composable
    public static final r0_2 getMenuSectionKickerTextStyle(Composer composer, int i) {
        composer.r(2132754284);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(2132754284, i, -1, "com.example.designsystem.core.design.<get-menuSectionKickerTextStyle> (MenuSectionTextStyles.kt:59)");
        }
        long textUnit = v_2.g(14);
        long textUnit2 = v_2.g(17);
        l_2 fontFamily = sourceSansProFontFamily;
        b0_2 bold = b0_2.e.h();
        // Shares the category style's color source, so it also stays the same in both themes. Its
        // second v_2.g value, 17, is used by no other getter.
        long textColor = GenericColor.getEmptyMessageTextColor(composer, 0);
        int textAlign = j_2.b.f();
        r0_2 textStyle = new r0_2(textColor, textUnit, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return textStyle;
    }

    @Composable
    @ReadOnlyComposable
    public static final r0_2 getMenuSectionMoreTopicsTextStyle(Composer composer, int i) {
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-221405908, i, -1, "com.example.designsystem.core.design.<get-menuSectionMoreTopicsTextStyle> (MenuSectionTextStyles.kt:108)");
        }
        long textUnit = v_2.g(14);
        long textUnit2 = v_2.g(16);
        l_2 fontFamily = sourceSansProFontFamily;
        b0_2 bold = b0_2.e.h();
        long textColor = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU();
        // Uses j_2.b.a() instead of the j_2.b.f() used by most getters. Together with the
        // pill-action style's j_2.b.b(), these are the only two styles with a different textAlign
        // value.
        int textAlign = j_2.b.a();
        r0_2 textStyle = new r0_2(textColor, textUnit, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        return textStyle;
    }

    @Composable
    public static final r0_2 getMenuSectionPillActionTextStyle(Composer composer, int i) {
        composer.r(257109228);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(257109228, i, -1, "com.example.designsystem.core.design.<get-menuSectionPillActionTextStyle> (MenuSectionTextStyles.kt:34)");
        }
        long textUnit = v_2.g(14);
        long textUnit2 = v_2.g(18);
        l_2 fontFamily = sourceSansProFontFamily;
        b0_2 bold = b0_2.e.h();
        // The text color follows ThemeUtils through getFollowingPillTextColor, not the system flag
        // that the read-only getters use.
        long textColor = GenericColor.getFollowingPillTextColor(composer, 0);
        int textAlign = j_2.b.b();
        r0_2 textStyle = new r0_2(textColor, textUnit, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return textStyle;
    }

    @Composable
    public static final r0_2 getMenuSectionTitleTextStyle(Composer composer, int i) {
        composer.r(85110118);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(85110118, i, -1, "com.example.designsystem.core.design.<get-menuSectionTitleTextStyle> (MenuSectionTextStyles.kt:22)");
        }
        long textUnit = v_2.g(16);
        long textUnit2 = v_2.g(20);
        l_2 fontFamily = charterFontFamily;
        b0_2 medium = b0_2.e.b();
        // Takes its color from getFollowingTextColor, which switches with the theme. This is the
        // only style using the composer.r/composer.o pair that is set in the charter font.
        long textColor = GenericColor.getFollowingTextColor(composer, 0);
        int textAlign = j_2.b.f();
        r0_2 textStyle = new r0_2(textColor, textUnit, medium, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, textUnit2, null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return textStyle;
    }
}
