/*
 * Holds the app's colour tokens as Compose colour values stored in static longs. All of them are
 * built once during class initialization and exposed through the singleton INSTANCE, whose getters
 * only return those fields. PriroVanColors reads the getters both to assemble its fixed light and
 * dark schemes and to pick a light or dark token on each call. Many tokens are built from an
 * identical argument and so compare equal. Editing one of them leaves its twins unchanged, so
 * every field meant to match has to be edited together. No field has a setter, so values never
 * change after loading.
 */
package app.prirovan.compose;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Final with a private constructor, so INSTANCE is the only object; the getters are instance
 * methods even though every field is static.
 */
public final class ColorPalette {
   public static final ColorPalette INSTANCE = new ColorPalette();
   /**
    * Built from the same argument as whiteSmoke, so getBackgroundSubtleLight and getWhiteSmoke
    * return equal values.
    */
   private static final long backgroundSubtleLight = ColorKt.Color(4294309365L);
   /**
    * Same argument as textLight, nearBlack, inkBlack and onyx; all five compare equal, so
    * getTextLight and getOnyx match this value.
    */
   private static final long backgroundSubtleDark = ColorKt.Color(4280295971L);
   /**
    * Same argument as darkSchemeInk, surfaceTextLight, darkSchemeText, textDark, surfaceWhite,
    * contrastWhite and inkWhite; all eight fields compare equal.
    */
   private static final long white = ColorKt.Color(4294967295L);
   /**
    * Same argument as lightSchemeInk, surfaceTextDark, lightSchemeTint, shadowBlack and deepBlack;
    * all six compare equal.
    */
   private static final long black = ColorKt.Color(4278190080L);
   private static final long lightSchemeInk = ColorKt.Color(4278190080L);
   private static final long darkSchemeInk = ColorKt.Color(4294967295L);
   private static final long surfaceTextLight = ColorKt.Color(4294967295L);
   private static final long surfaceTextDark = ColorKt.Color(4278190080L);
   /**
    * Same argument as charcoal and jet, so getLightSchemeText and getCharcoal return equal values.
    */
   private static final long lightSchemeText = ColorKt.Color(4280492835L);
   private static final long darkSchemeText = ColorKt.Color(4294967295L);
   private static final long brandBlue = ColorKt.Color(4279784095L);
   /**
    * Same argument as darkSchemeTint and skyBlue; the dark scheme receives this value through both
    * getPrimaryDark and getDarkSchemeTint.
    */
   private static final long primaryDark = ColorKt.Color(4287345633L);
   private static final long accentPink = ColorKt.Color(4294901850L);
   private static final long accentRed = ColorKt.Color(4289996590L);
   private static final long textLight = ColorKt.Color(4280295971L);
   private static final long textDark = ColorKt.Color(4294967295L);
   private static final long mutedGrey = ColorKt.Color(4286151033L);
   private static final long subtleDark = ColorKt.Color(4288784041L);
   /**
    * lightSchemeGrey equals mutedGrey, and darkSchemeGrey equals subtleDark and silverGrey.
    * PriroVanColors passes both members of each pair into its schemes.
    */
   private static final long lightSchemeGrey = ColorKt.Color(4286151033L);
   private static final long darkSchemeGrey = ColorKt.Color(4288784041L);
   private static final long lightSchemeTint = ColorKt.Color(4278190080L);
   private static final long darkSchemeTint = ColorKt.Color(4287345633L);
   private static final long orange = ColorKt.Color(4294217994L);
   private static final long red = ColorKt.Color(4292811290L);
   private static final long green = ColorKt.Color(4284526085L);
   /**
    * Copies brandBlue rather than calling ColorKt.Color. Static initializers run in textual order,
    * so this field must stay below brandBlue. Moved above it, the qualified read would see the
    * default 0L instead of the colour.
    */
   private static final long primaryBlue = ColorPalette.brandBlue;
   private static final long lightGrey = ColorKt.Color(4292927970L);
   /**
    * Passes an int literal, so this call resolves to the int overload of ColorKt.Color rather than
    * the long one used elsewhere; translucentWhite does the same.
    */
   private static final long translucentBlack = ColorKt.Color(1392508928);
   private static final long nearBlack = ColorKt.Color(4280295971L);
   private static final long surfaceWhite = ColorKt.Color(4294967295L);
   private static final long paleGrey = ColorKt.Color(4293454056L);
   /**
    * Same argument as neutral400, so getSlateGrey and getNeutral400 return equal values.
    */
   private static final long slateGrey = ColorKt.Color(4284507753L);
   private static final long silverGrey = ColorKt.Color(4288784041L);
   private static final long charcoal = ColorKt.Color(4280492835L);
   private static final long contrastWhite = ColorKt.Color(4294967295L);
   private static final long inkBlack = ColorKt.Color(4280295971L);
   private static final long inkWhite = ColorKt.Color(4294967295L);
   private static final long cloudGrey = ColorKt.Color(4293651435L);
   private static final long shadowBlack = ColorKt.Color(4278190080L);
   private static final long deepBlack = ColorKt.Color(4278190080L);
   private static final long skyBlue = ColorKt.Color(4287345633L);
   private static final long neutral400 = ColorKt.Color(4284507753L);
   private static final long mistGrey = ColorKt.Color(4292532954L);
   private static final long redA00 = ColorKt.Color(4291430912L);
   private static final long red200 = ColorKt.Color(4292979115L);
   private static final long darkRed = ColorKt.Color(4286646016L);
   private static final long maroon = ColorKt.Color(4282912786L);
   private static final long blush = ColorKt.Color(4294635760L);
   private static final long magenta = ColorKt.Color(4287692878L);
   private static final long translucentWhite = ColorKt.Color(1728053247);
   /**
    * Same argument as royalBlue and cobaltBlue; all three compare equal, but none equals
    * brandBlue.
    */
   private static final long blue500 = ColorKt.Color(4278213055L);
   private static final long oceanBlue = ColorKt.Color(4280716750L);
   private static final long brightBlue = ColorKt.Color(4283147006L);
   private static final long pink = ColorKt.Color(4294418639L);
   private static final long lightSilver = ColorKt.Color(4292335575L);
   private static final long midGrey = ColorKt.Color(4287795858L);
   private static final long ashGrey = ColorKt.Color(4289309097L);
   private static final long grey = ColorKt.Color(4286611584L);
   private static final long frostGrey = ColorKt.Color(4293585900L);
   private static final long smokeGrey = ColorKt.Color(4291611852L);
   private static final long onyx = ColorKt.Color(4280295971L);
   private static final long whiteSmoke = ColorKt.Color(4294309365L);
   private static final long royalBlue = ColorKt.Color(4278213055L);
   private static final long steelGrey = ColorKt.Color(4286679180L);
   private static final long graphite = ColorKt.Color(4282401862L);
   private static final long jet = ColorKt.Color(4280492835L);
   private static final long followingTextLight = ColorKt.Color(4284968303L);
   private static final long followingTextDark = ColorKt.Color(4288849835L);
   private static final long dimGrey = ColorKt.Color(4285229931L);
   private static final long cobaltBlue = ColorKt.Color(4278213055L);
   private static final long linkTextLight = ColorKt.Color(4278212286L);
   private static final long linkTextDark = ColorKt.Color(4287411426L);
   private static final long authorNameDark = ColorKt.Color(4281084972L);
   private static final long authorNameLight = ColorKt.Color(4294111986L);
   private static final long dateTimeDark = ColorKt.Color(4289769648L);
   private static final long dateTimeLight = ColorKt.Color(4284900966L);

   /**
    * Private and empty; all values come from the static initializers, not from this constructor.
    */
   private ColorPalette() {
   }

   /**
    * Returns the same value as getWhite, getTextDark and getSurfaceTextLight, because their fields
    * share one argument.
    */
   public final long getDarkSchemeInk() {
      return darkSchemeInk;
   }

   /**
    * Equal to getBlack, although it is a separate field.
    */
   public final long getLightSchemeInk() {
      return lightSchemeInk;
   }

   public final long getDarkSchemeText() {
      return darkSchemeText;
   }

   public final long getLightSchemeText() {
      return lightSchemeText;
   }

   public final long getLightGrey() {
      return lightGrey;
   }

   /**
    * Feeds two positions of the dark scheme and the dark branch of
    * getPrimaryDarkWhenDarkElseBlue500.
    */
   public final long getPrimaryDark() {
      return primaryDark;
   }

   /**
    * The light scheme passes this value at its first and third positions.
    */
   public final long getBrandBlue() {
      return brandBlue;
   }

   public final long getMagenta() {
      return magenta;
   }

   public final long getRed200() {
      return red200;
   }

   public final long getRedA00() {
      return redA00;
   }

   public final long getAccentRed() {
      return accentRed;
   }

   public final long getAccentPink() {
      return accentPink;
   }

   public final long getPaleGrey() {
      return paleGrey;
   }

   /**
    * Despite the dark name, this holds the same value as getBlack; the dark scheme passes it
    * beside darkSchemeInk, which equals white.
    */
   public final long getSurfaceTextDark() {
      return surfaceTextDark;
   }

   /**
    * Holds the same value as getWhite and is used by the light scheme and the light branch of
    * getSurfaceTextDarkWhenDarkElseLight.
    */
   public final long getSurfaceTextLight() {
      return surfaceTextLight;
   }

   public final long getDarkSchemeTint() {
      return darkSchemeTint;
   }

   public final long getLightSchemeTint() {
      return lightSchemeTint;
   }

   public final long getSilverGrey() {
      return silverGrey;
   }

   public final long getSlateGrey() {
      return slateGrey;
   }

   public final long getContrastWhite() {
      return contrastWhite;
   }

   public final long getCharcoal() {
      return charcoal;
   }

   public final long getTextDark() {
      return textDark;
   }

   public final long getTextLight() {
      return textLight;
   }

   public final long getCobaltBlue() {
      return cobaltBlue;
   }

   public final long getDimGrey() {
      return dimGrey;
   }

   public final long getSubtleDark() {
      return subtleDark;
   }

   public final long getAuthorNameDark() {
      return authorNameDark;
   }

   public final long getMutedGrey() {
      return mutedGrey;
   }

   public final long getAuthorNameLight() {
      return authorNameLight;
   }

   public final long getSurfaceWhite() {
      return surfaceWhite;
   }

   /**
    * The dark scheme receives this value twice: once beside darkSchemeInk and once in its final
    * colour position.
    */
   public final long getBlack() {
      return black;
   }

   public final long getTranslucentWhite() {
      return translucentWhite;
   }

   /**
    * Passed at the fourth position of both the light and the dark scheme, so changing it affects
    * both themes.
    */
   public final long getWhite() {
      return white;
   }

   public final long getBackgroundSubtleDark() {
      return backgroundSubtleDark;
   }

   public final long getBackgroundSubtleLight() {
      return backgroundSubtleLight;
   }

   public final long getBlue500() {
      return blue500;
   }

   public final long getOnyx() {
      return onyx;
   }

   public final long getWhiteSmoke() {
      return whiteSmoke;
   }

   public final long getSteelGrey() {
      return steelGrey;
   }

   public final long getRoyalBlue() {
      return royalBlue;
   }

   public final long getDateTimeDark() {
      return dateTimeDark;
   }

   public final long getDateTimeLight() {
      return dateTimeLight;
   }

   public final long getGraphite() {
      return graphite;
   }

   public final long getFollowingTextDark() {
      return followingTextDark;
   }

   public final long getFollowingTextLight() {
      return followingTextLight;
   }

   public final long getLightSilver() {
      return lightSilver;
   }

   public final long getAshGrey() {
      return ashGrey;
   }

   public final long getGrey() {
      return grey;
   }

   public final long getDarkSchemeGrey() {
      return darkSchemeGrey;
   }

   public final long getLightSchemeGrey() {
      return lightSchemeGrey;
   }

   public final long getSmokeGrey() {
      return smokeGrey;
   }

   public final long getLinkTextDark() {
      return linkTextDark;
   }

   public final long getLinkTextLight() {
      return linkTextLight;
   }

   /**
    * Returns brandBlue's value, not blue500, royalBlue or cobaltBlue.
    */
   public final long getPrimaryBlue() {
      return primaryBlue;
   }

   /**
    * Equal to getSlateGrey; PriroVanColors uses it as the light branch of
    * getSubtleDarkWhenDarkElseNeutral400.
    */
   public final long getNeutral400() {
      return neutral400;
   }
}
