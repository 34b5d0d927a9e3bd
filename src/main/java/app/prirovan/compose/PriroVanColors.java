/*
 * Supplies theme-dependent colours to Compose code in two forms. The first is a pair of fixed
 * schemes, lightColors and darkColors, built once in the static block from ColorPalette tokens.
 * The second is a set of getters that each check isSystemInDarkTheme and return one of two tokens.
 * Every getter follows one pattern: composer.r with a constant, ComposerKt.P only when
 * ComposerKt.H() is true, the theme branch, ComposerKt.O under the same check, then composer.o
 * before returning. The getters need a Composer from the caller, while getLightColors and
 * getDarkColors do not.
 */
package app.prirovan.compose;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import d0.y_2;
import d0.z_2;

/**
 * Abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class PriroVanColors {
   /**
    * Assigned once in the static block; getLightColors returns this same object on every call.
    */
   private static final y_2 lightColors;
   private static final y_2 darkColors;

   /**
    * Dark theme selects authorNameDark, otherwise authorNameLight. The changed argument reaches
    * only ComposerKt.P, so it matters only when ComposerKt.H() is true.
    */
   public static final long getAuthorNameColor(Composer composer, int changed) {
      // Each getter passes its own distinct constant here and repeats the same one in its
      // ComposerKt.P call.
      composer.r(267684037);
      if (ComposerKt.H()) {
         ComposerKt.P(267684037, changed, -1, "com.example.app.prirovan.color.<get-AuthorNameColor> (Color.kt:168)");
      }

      long color;
      // Passes 0 as the changed flags for this nested call instead of forwarding changed.
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getAuthorNameDark();
      } else {
         color = ColorPalette.INSTANCE.getAuthorNameLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      // Reached on both branches, after the ComposerKt.O check, matching composer.r above. An
      // early return between them would leave this call out.
      composer.o();
      return color;
   }

   /**
    * Returns backgroundSubtleDark in dark theme and backgroundSubtleLight otherwise. The light
    * value equals whiteSmoke.
    */
   public static final long getBackgroundSubtleWhenLightElseDark(Composer composer, int changed) {
      composer.r(-551103489);
      if (ComposerKt.H()) {
         ComposerKt.P(-551103489, changed, -1, "com.example.app.prirovan.color.<get-backgroundSubtleWhenLightElseDark> (Color.kt:153)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getBackgroundSubtleDark();
      } else {
         color = ColorPalette.INSTANCE.getBackgroundSubtleLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   public static final y_2 getDarkColors() {
      return darkColors;
   }

   /**
    * Dark theme selects dateTimeDark, otherwise dateTimeLight; the two fields are built from
    * different arguments.
    */
   public static final long getDateTimeColor(Composer composer, int changed) {
      composer.r(-1748974705);
      if (ComposerKt.H()) {
         ComposerKt.P(-1748974705, changed, -1, "com.example.app.prirovan.color.<get-DateTimeColor> (Color.kt:169)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getDateTimeDark();
      } else {
         color = ColorPalette.INSTANCE.getDateTimeLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * Dark theme selects followingTextDark, otherwise followingTextLight.
    */
   public static final long getFollowingTextLightElseTextDark(Composer composer, int changed) {
      composer.r(151709299);
      if (ComposerKt.H()) {
         ComposerKt.P(151709299, changed, -1, "com.example.app.prirovan.color.<get-FollowingTextLightElseTextDark> (Color.kt:165)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getFollowingTextDark();
      } else {
         color = ColorPalette.INSTANCE.getFollowingTextLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   public static final y_2 getLightColors() {
      return lightColors;
   }

   /**
    * Dark theme selects linkTextDark, otherwise linkTextLight.
    */
   public static final long getLinkTextColor(Composer composer, int changed) {
      composer.r(-986952793);
      if (ComposerKt.H()) {
         ComposerKt.P(-986952793, changed, -1, "com.example.app.prirovan.color.<get-linkTextColor> (Color.kt:167)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getLinkTextDark();
      } else {
         color = ColorPalette.INSTANCE.getLinkTextLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * The light branch returns blue500, which equals royalBlue and cobaltBlue but not brandBlue.
    */
   public static final long getPrimaryDarkWhenDarkElseBlue500(Composer composer, int changed) {
      composer.r(-811420877);
      if (ComposerKt.H()) {
         ComposerKt.P(-811420877, changed, -1, "com.example.app.prirovan.color.<get-primaryDarkWhenDarkElseBlue500> (Color.kt:159)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getPrimaryDark();
      } else {
         color = ColorPalette.INSTANCE.getBlue500();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * Dark theme selects red200, otherwise redA00; neither equals accentRed or the red field.
    */
   public static final long getRed200WhenDarkElseRedA00(Composer composer, int changed) {
      composer.r(509734323);
      if (ComposerKt.H()) {
         ComposerKt.P(509734323, changed, -1, "com.example.app.prirovan.color.<get-Red200WhenDarkElseRedA00> (Color.kt:158)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getRed200();
      } else {
         color = ColorPalette.INSTANCE.getRedA00();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * In dark theme this returns subtleDark, which equals darkSchemeGrey and silverGrey. Otherwise
    * it returns neutral400, which equals slateGrey.
    */
   public static final long getSubtleDarkWhenDarkElseNeutral400(Composer composer, int changed) {
      composer.r(-1823490605);
      if (ComposerKt.H()) {
         ComposerKt.P(-1823490605, changed, -1, "com.example.app.prirovan.color.<get-subtleDarkWhenDarkElseNeutral400> (Color.kt:161)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getSubtleDark();
      } else {
         color = ColorPalette.INSTANCE.getNeutral400();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * Returns textDark in dark theme and textLight otherwise. This is the same pair as
    * getTextDarkWhenDarkElseTextLight, so both getters yield equal values.
    */
   public static final long getSubtleDarkWhenDarkElseTextLight(Composer composer, int changed) {
      composer.r(558402981);
      if (ComposerKt.H()) {
         ComposerKt.P(558402981, changed, -1, "com.example.app.prirovan.color.<get-subtleDarkWhenDarkElseTextLight> (Color.kt:160)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getTextDark();
      } else {
         color = ColorPalette.INSTANCE.getTextLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * Dark theme yields surfaceTextDark, which equals black, and light theme yields
    * surfaceTextLight, which equals white.
    */
   public static final long getSurfaceTextDarkWhenDarkElseLight(Composer composer, int changed) {
      composer.r(-1689950893);
      if (ComposerKt.H()) {
         ComposerKt.P(-1689950893, changed, -1, "com.example.app.prirovan.color.<get-surfaceTextDarkWhenDarkElseLight> (Color.kt:162)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getSurfaceTextDark();
      } else {
         color = ColorPalette.INSTANCE.getSurfaceTextLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * Dark theme yields textDark, which equals white; light theme yields textLight, which equals
    * backgroundSubtleDark.
    */
   public static final long getTextDarkWhenDarkElseTextLight(Composer composer, int changed) {
      composer.r(2139247461);
      if (ComposerKt.H()) {
         ComposerKt.P(2139247461, changed, -1, "com.example.app.prirovan.color.<get-textDarkWhenDarkElseTextLight> (Color.kt:156)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = ColorPalette.INSTANCE.getTextDark();
      } else {
         color = ColorPalette.INSTANCE.getTextLight();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   /**
    * Uses Compose's built-in white and black rather than ColorPalette tokens, so palette edits do
    * not change it.
    */
   public static final long getTextDefault(Composer composer, int changed) {
      composer.r(-1968247561);
      if (ComposerKt.H()) {
         ComposerKt.P(-1968247561, changed, -1, "com.example.app.prirovan.color.<get-TextDefault> (Color.kt:166)");
      }

      long color;
      if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
         color = Color.Companion.getWhite_0d7_KjU();
      } else {
         color = Color.Companion.getBlack_0d7_KjU();
      }

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      composer.o();
      return color;
   }

   static {
      // light and dark colour schemes built from the palette tokens
      ColorPalette palette = ColorPalette.INSTANCE;
      // Reading ColorPalette.INSTANCE completes ColorPalette's class initialization first, so
      // every getter already returns its final value here.
      long white = palette.getWhite();
      long lightSchemeInk = palette.getLightSchemeInk();
      long surfaceTextLight = palette.getSurfaceTextLight();
      long lightSchemeText = palette.getLightSchemeText();
      long brandBlue = palette.getBrandBlue();
      long accentPink = palette.getAccentPink();
      long mutedGrey = palette.getMutedGrey();
      long lightSchemeGrey = palette.getLightSchemeGrey();
      // Built with z_2.j. Black-valued lightSchemeInk sits in the position where the dark scheme
      // puts white-valued darkSchemeInk. This call passes transparent in the eighth position,
      // where the dark call passes 0L, and ends its colours with paleGrey.
      lightColors = z_2.j(brandBlue, 0L, palette.getBrandBlue(), palette.getWhite(), 0L, accentPink, 0L,
            Color.Companion.getTransparent_0d7_KjU(), 0L, lightSchemeGrey, 0L, 0L, 0L, white, lightSchemeInk,
            surfaceTextLight, lightSchemeText, 0L, 0L, palette.getLightSchemeTint(), 0L, 0L, 0L, 0L, 0L, 0L,
            mutedGrey, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, palette.getPaleGrey(), -67756718, 7, null);
      long black = palette.getBlack();
      long darkSchemeInk = palette.getDarkSchemeInk();
      long surfaceTextDark = palette.getSurfaceTextDark();
      long darkSchemeText = palette.getDarkSchemeText();
      long primaryDark = palette.getPrimaryDark();
      long accentRed = palette.getAccentRed();
      long subtleDark = palette.getSubtleDark();
      long darkSchemeGrey = palette.getDarkSchemeGrey();
      // Built with z_2.e and a different trailing int, mirroring the light call position for
      // position. primaryDark replaces brandBlue, accentRed replaces accentPink, and black
      // replaces white at the fourteenth position. The grey, ink, text, tint and subtleDark
      // positions take their dark counterparts. White stays fourth in both schemes.
      darkColors = z_2.e(primaryDark, 0L, palette.getPrimaryDark(), palette.getWhite(), 0L, accentRed, 0L, 0L, 0L,
            darkSchemeGrey, 0L, 0L, 0L, black, darkSchemeInk, surfaceTextDark, darkSchemeText, 0L, 0L,
            palette.getDarkSchemeTint(), 0L, 0L, 0L, 0L, 0L, 0L, subtleDark, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            palette.getBlack(), -67756590, 7, null);
   }
}
