/*
 * Holds a fixed table of Compose colors and hands them out in two ways. Plain static getters
 * return one stored swatch unchanged. Composable getters ask ThemeUtils.isDarkTheme on each call
 * and return one of two colors. Each composable getter wraps its work between composer.r, called
 * with a method-specific key, and composer.o. It emits trace calls only when ComposerKt.H() is
 * true. The static fields are built once, when the class is initialised, and nothing else is
 * cached. MenuSectionTextStyles reads several of the composable getters to color its text styles.
 */
package app.designsystem.palette;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.designsystem.theme.ThemeUtils;

/**
 * It has only static members and cannot be instantiated directly, so it serves as a holder. Every
 * swatch field is private, so callers can reach a color only through the getters.
 */
public abstract class GenericColor {
    // ARGB palette values
    private static final long swatch1 = ColorKt.Color(4278190080L);
    /**
     * Each swatch is a packed Compose Color held as a long. ColorKt.Color reads the literal as
     * 32-bit ARGB. Several literals repeat under different names; for example, swatch2, swatch119,
     * swatch123 and swatch135 all hold 4294967295L. Editing one of them leaves the others
     * unchanged.
     */
    private static final long swatch2 = ColorKt.Color(4294967295L);
    private static final long swatch3 = ColorKt.Color(4292927970L);
    private static final long swatch4 = ColorKt.Color(4280515995L);
    private static final long swatch5 = ColorKt.Color(4287741645L);
    /**
     * This literal, like those of swatch127, swatch130 to swatch132 and swatch138, fits in a Java
     * int and has no L suffix, so it goes through the Int overload of ColorKt.Color. Both
     * overloads read the same 32-bit ARGB layout, so the result matches the long form of the same
     * number.
     */
    private static final long swatch6 = ColorKt.Color(1711276032);
    private static final long swatch7 = ColorKt.Color(4281019179L);
    private static final long swatch8 = ColorKt.Color(4282861383L);
    private static final long swatch9 = ColorKt.Color(4284900966L);
    private static final long swatch10 = ColorKt.Color(4286216826L);
    private static final long swatch11 = ColorKt.Color(4290953922L);
    private static final long swatch12 = ColorKt.Color(4293190884L);
    private static final long swatch13 = ColorKt.Color(4294046193L);
    private static final long swatch14 = ColorKt.Color(4294309365L);
    private static final long swatch15 = ColorKt.Color(4294375158L);
    private static final long swatch16 = ColorKt.Color(4294704123L);
    private static final long swatch17 = ColorKt.Color(4282269760L);
    private static final long swatch18 = ColorKt.Color(4283257429L);
    private static final long swatch19 = ColorKt.Color(4284245611L);
    private static final long swatch20 = ColorKt.Color(4284507753L);
    private static final long swatch21 = ColorKt.Color(4285101179L);
    private static final long swatch22 = ColorKt.Color(4286679180L);
    private static final long swatch23 = ColorKt.Color(4288257438L);
    private static final long swatch24 = ColorKt.Color(4290295992L);
    private static final long swatch25 = ColorKt.Color(4292138196L);
    private static final long swatch26 = ColorKt.Color(4293848814L);
    private static final long swatch27 = ColorKt.Color(4280295971L);
    private static final long swatch28 = ColorKt.Color(4279132069L);
    private static final long swatch29 = ColorKt.Color(4279468231L);
    private static final long swatch30 = ColorKt.Color(4279538139L);
    private static final long swatch31 = ColorKt.Color(4279543022L);
    private static final long swatch32 = ColorKt.Color(4280005631L);
    private static final long swatch33 = ColorKt.Color(4281581567L);
    private static final long swatch34 = ColorKt.Color(4283878399L);
    private static final long swatch35 = ColorKt.Color(4286962431L);
    private static final long swatch36 = ColorKt.Color(4290177279L);
    private static final long swatch37 = ColorKt.Color(4293064447L);
    private static final long swatch38 = ColorKt.Color(4278219520L);
    private static final long swatch39 = ColorKt.Color(4281439488L);
    private static final long swatch40 = ColorKt.Color(4283083023L);
    private static final long swatch41 = ColorKt.Color(4284595484L);
    private static final long swatch42 = ColorKt.Color(4285648421L);
    private static final long swatch43 = ColorKt.Color(4287157837L);
    private static final long swatch44 = ColorKt.Color(4288732529L);
    private static final long swatch45 = ColorKt.Color(4290439067L);
    private static final long swatch46 = ColorKt.Color(4292342211L);
    private static final long swatch47 = ColorKt.Color(4293917415L);
    private static final long swatch48 = ColorKt.Color(4293611266L);
    private static final long swatch49 = ColorKt.Color(4294208002L);
    private static final long swatch50 = ColorKt.Color(4294605313L);
    private static final long swatch51 = ColorKt.Color(4294937344L);
    private static final long swatch52 = ColorKt.Color(4294940416L);
    private static final long swatch53 = ColorKt.Color(4294944293L);
    private static final long swatch54 = ColorKt.Color(4294948684L);
    private static final long swatch55 = ColorKt.Color(4294954111L);
    private static final long swatch56 = ColorKt.Color(4294959283L);
    private static final long swatch57 = ColorKt.Color(4294964192L);
    private static final long swatch58 = ColorKt.Color(4288090743L);
    private static final long swatch59 = ColorKt.Color(4290646913L);
    private static final long swatch60 = ColorKt.Color(4292154247L);
    private static final long swatch61 = ColorKt.Color(4293791887L);
    private static final long swatch62 = ColorKt.Color(4294904980L);
    private static final long swatch63 = ColorKt.Color(4294657192L);
    private static final long swatch64 = ColorKt.Color(4292619364L);
    private static final long swatch65 = ColorKt.Color(4294601147L);
    private static final long swatch66 = ColorKt.Color(4294416080L);
    private static final long swatch67 = ColorKt.Color(4294557923L);
    private static final long swatch68 = ColorKt.Color(4294764275L);
    private static final long swatch69 = ColorKt.Color(4282719649L);
    private static final long swatch70 = ColorKt.Color(4285146286L);
    private static final long swatch71 = ColorKt.Color(4286326966L);
    private static final long swatch72 = ColorKt.Color(4287704510L);
    private static final long swatch73 = ColorKt.Color(4288688581L);
    private static final long swatch74 = ColorKt.Color(4289613774L);
    private static final long swatch75 = ColorKt.Color(4290604759L);
    private static final long swatch76 = ColorKt.Color(4291860451L);
    private static final long swatch77 = ColorKt.Color(4293116398L);
    private static final long swatch78 = ColorKt.Color(4294305272L);
    private static final long swatch79 = ColorKt.Color(4289071369L);
    private static final long swatch80 = ColorKt.Color(4291362816L);
    private static final long swatch81 = ColorKt.Color(4292943627L);
    private static final long swatch82 = ColorKt.Color(4293863440L);
    private static final long swatch83 = ColorKt.Color(4294783512L);
    private static final long swatch84 = ColorKt.Color(4294925628L);
    private static final long swatch85 = ColorKt.Color(4294933856L);
    private static final long swatch86 = ColorKt.Color(4294943629L);
    private static final long swatch87 = ColorKt.Color(4294953147L);
    private static final long swatch88 = ColorKt.Color(4294830053L);
    private static final long swatch89 = ColorKt.Color(4278280546L);
    private static final long swatch90 = ColorKt.Color(4278354829L);
    private static final long swatch91 = ColorKt.Color(4278228901L);
    private static final long swatch92 = ColorKt.Color(4278561983L);
    private static final long swatch93 = ColorKt.Color(4278238417L);
    private static final long swatch94 = ColorKt.Color(4280600279L);
    private static final long swatch95 = ColorKt.Color(4283355359L);
    private static final long swatch96 = ColorKt.Color(4286701288L);
    private static final long swatch97 = ColorKt.Color(4289915889L);
    private static final long swatch98 = ColorKt.Color(4292933626L);
    /**
     * Holds the same literal as swatch4. The two fields are independent, and only swatch4 has a
     * public getter.
     */
    private static final long swatch99 = ColorKt.Color(4280515995L);
    private static final long swatch100 = ColorKt.Color(4281216294L);
    private static final long swatch101 = ColorKt.Color(4279047448L);
    private static final long swatch102 = ColorKt.Color(4287205265L);
    private static final long swatch103 = ColorKt.Color(4280098074L);
    private static final long swatch104 = ColorKt.Color(4278917930L);
    private static final long swatch105 = ColorKt.Color(4287345633L);
    private static final long swatch106 = ColorKt.Color(4279853736L);
    private static final long swatch107 = ColorKt.Color(4278213055L);
    private static final long swatch108 = ColorKt.Color(4293980400L);
    /**
     * Repeats swatch20's literal. getEmptyMessageTextColor builds that same value inline instead
     * of reading either field.
     */
    private static final long swatch109 = ColorKt.Color(4284507753L);
    private static final long swatch110 = ColorKt.Color(4288784041L);
    private static final long swatch111 = ColorKt.Color(4293744707L);
    private static final long swatch112 = ColorKt.Color(4294017394L);
    private static final long swatch113 = ColorKt.Color(4291879155L);
    private static final long swatch114 = ColorKt.Color(4287345633L);
    private static final long swatch115 = ColorKt.Color(4278204794L);
    private static final long swatch116 = ColorKt.Color(4289996590L);
    private static final long swatch117 = ColorKt.Color(4292979115L);
    private static final long swatch118 = ColorKt.Color(4282912786L);
    private static final long swatch119 = ColorKt.Color(4294967295L);
    private static final long swatch120 = ColorKt.Color(4278190080L);
    /**
     * Repeats swatch118's literal. getRedDarkWhenDarkElseTextDark reads this field, while
     * getSwatch118 exposes the other one.
     */
    private static final long swatch121 = ColorKt.Color(4282912786L);
    private static final long swatch122 = ColorKt.Color(4280295971L);
    private static final long swatch123 = ColorKt.Color(4294967295L);
    private static final long swatch124 = ColorKt.Color(4294635760L);
    private static final long swatch125 = ColorKt.Color(4289996590L);
    private static final long swatch126 = ColorKt.Color(4291371820L);
    private static final long swatch127 = ColorKt.Color(335544320);
    private static final long swatch128 = ColorKt.Color(4279669211L);
    private static final long swatch129 = ColorKt.Color(4292927970L);
    private static final long swatch130 = ColorKt.Color(335544320);
    private static final long swatch131 = ColorKt.Color(352321535);
    private static final long swatch132 = ColorKt.Color(704643071);
    private static final long swatch133 = ColorKt.Color(4281545523L);
    private static final long swatch134 = ColorKt.Color(4280163870L);
    private static final long swatch135 = ColorKt.Color(4294967295L);
    private static final long swatch136 = ColorKt.Color(4288784041L);
    private static final long swatch137 = ColorKt.Color(4293585900L);
    private static final long swatch138 = ColorKt.Color(1375731712);

    /**
     * The composable getters down to getFollowingTextColor all follow this shape. They differ only
     * in the group key, the trace label and how the color is chosen.
     */
    @Composable
    public static final long getSettingIconBgColor(Composer composer, int i) {
        // The same integer key is the first argument to traceEventStart. Every path in these
        // getters reaches composer.o before returning, so keep that true if a branch is ever
        // added.
        composer.r(1767232608);
        // Tracing runs only while ComposerKt.H() is true. The caller's int i is passed only to
        // traceEventStart and affects nothing else here.
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1767232608, i, -1, "com.example.designsystem.core.design.<get-settingIconBgColor> (GenericColor.kt:190)");
        }
        // The choice is made afresh on each call, with 0 as isDarkTheme's second argument, so the
        // result follows whatever theme is in effect at that moment.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch136 : swatch135);
        if (ComposerKt.H()) {
            // This end call sits under the same H() test as the start call, so the two stay
            // paired.
            ComposerKt.O();
        }
        // Reached on every path after the tracing calls, so this method always calls composer.o
        // once for its single composer.r.
        composer.o();
        return color;
    }

    @Composable
    public static final long getWhiteWhenDarkElseGray(Composer composer, int i) {
        composer.r(1533516354);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1533516354, i, -1, "com.example.designsystem.core.design.<get-whiteWhenDarkElseGray> (GenericColor.kt:174)");
        }
        // Dark theme gives swatch2. Light theme gives swatch20, whose literal is also held by
        // swatch109 and built inline by getEmptyMessageTextColor.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch2 : swatch20);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getWhiteWhenDarkElseRaisinBlack(Composer composer, int i) {
        composer.r(849118944);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(849118944, i, -1, "com.example.designsystem.core.design.<get-whiteWhenDarkElseRaisinBlack> (GenericColor.kt:171)");
        }
        // Shares its dark-theme color, swatch2, with getWhiteWhenDarkElseGray. Only the
        // light-theme choice, swatch27, differs.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch2 : swatch27);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getSubtleDarkWhenDarkElseTextLight(Composer composer, int i) {
        composer.r(1710056434);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1710056434, i, -1, "com.example.designsystem.core.design.<get-subtleDarkWhenDarkElseTextLight> (GenericColor.kt:181)");
        }
        // Light theme gives swatch122, which holds the same literal as swatch27. In light theme
        // this getter therefore returns the same color as getWhiteWhenDarkElseRaisinBlack.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch123 : swatch122);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getSurfaceTextDarkWhenLightElseDark(Composer composer, int i) {
        composer.r(-1008783392);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-1008783392, i, -1, "com.example.designsystem.core.design.<get-surfaceTextDarkWhenLightElseDark> (GenericColor.kt:182)");
        }
        // Dark theme gives swatch119 and light theme gives swatch120. These hold the same literals
        // as swatch2 and swatch1 respectively.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch119 : swatch120);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getQuickSliverWhenDarkElseGraniteGray(Composer composer, int i) {
        composer.r(-639882816);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-639882816, i, -1, "com.example.designsystem.core.design.<get-quickSliverWhenDarkElsegraniteGray> (GenericColor.kt:167)");
        }
        // In dark theme, swatch110 holds the same literal as swatch136, so this matches
        // getSettingIconBgColor's dark choice. In light theme, swatch109 matches the light choice
        // of getWhiteWhenDarkElseGray.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch110 : swatch109);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getRedDarkWhenDarkElseTextDark(Composer composer, int i) {
        composer.r(-1802987322);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-1802987322, i, -1, "com.example.designsystem.core.design.<get-redDarkWhenDarkElseTextDark> (GenericColor.kt:183)");
        }
        // swatch123 is this getter's light-theme choice, but it is the dark-theme choice in
        // getSubtleDarkWhenDarkElseTextLight.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch121 : swatch123);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getBreakingItemBgColor(Composer composer, int i) {
        composer.r(745048732);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(745048732, i, -1, "com.example.designsystem.core.design.<get-breakingItemBgColor> (GenericColor.kt:163)");
        }
        // swatch113 also has a public getter. Callers that read getSwatch113 directly receive this
        // dark-theme value in every theme.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch113 : swatch115);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getBreakingKickerBgColor(Composer composer, int i) {
        composer.r(-1598583844);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-1598583844, i, -1, "com.example.designsystem.core.design.<get-breakingKickerBgColor> (GenericColor.kt:159)");
        }
        // The light-theme choice, swatch116, holds the same literal as swatch125, which
        // getSwatch125 exposes.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch117 : swatch116);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getBulletListBgColor(Composer composer, int i) {
        composer.r(665639984);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(665639984, i, -1, "com.example.designsystem.core.design.<get-bulletListBgColor> (GenericColor.kt:156)");
        }
        // The light-theme choice, swatch130, holds the same int literal as swatch127.
        long color = (ThemeUtils.isDarkTheme(composer, 0) ? swatch131 : swatch130);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    /**
     * This getter takes the same group and trace bracketing as the others, but its color does not
     * depend on the theme.
     */
    @Composable
    public static final long getEmptyMessageTextColor(Composer composer, int i) {
        composer.r(-1934593548);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-1934593548, i, -1, "com.example.designsystem.core.design.<get-emptyMessageTextColor> (GenericColor.kt:205)");
        }
        // Built on each call from a literal equal to swatch20 and swatch109 rather than read from
        // those fields, so editing either field does not change this result. MenuSectionTextStyles
        // takes its category and kicker text colors from here.
        long color = ColorKt.Color(4284507753L);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getFollowingMoreTopicsBgColor(Composer composer, int i) {
        composer.r(666693824);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(666693824, i, -1, "com.example.designsystem.core.design.<get-followingMoreTopicsBgColor> (GenericColor.kt:217)");
        }
        // From here on, the getters pass the chosen literal straight to ColorKt.Color instead of
        // reading a swatch field. Here the dark literal equals swatch27 and the light literal
        // equals swatch14, but editing those fields leaves this getter unchanged.
        long color = ColorKt.Color(ThemeUtils.isDarkTheme(composer, 0) ? 4280295971L : 4294309365L);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getFollowingPillBgColor(Composer composer, int i) {
        composer.r(218326720);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(218326720, i, -1, "com.example.designsystem.core.design.<get-followingPillBgColor> (GenericColor.kt:209)");
        }
        // Neither literal matches any swatch field, so these two colors exist only in this getter.
        long color = ColorKt.Color(ThemeUtils.isDarkTheme(composer, 0) ? 4278471581L : 4293653242L);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getFollowingPillTextColor(Composer composer, int i) {
        composer.r(-96201792);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-96201792, i, -1, "com.example.designsystem.core.design.<get-followingPillTextColor> (GenericColor.kt:213)");
        }
        // getMenuSectionPillActionTextStyle takes its text color from here, so changing either
        // literal changes that style in the matching theme.
        long color = ColorKt.Color(ThemeUtils.isDarkTheme(composer, 0) ? 4287740133L : 4279983551L);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getFollowingPlaceholderBgColor(Composer composer, int i) {
        composer.r(1811716724);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1811716724, i, -1, "com.example.designsystem.core.design.<get-followingPlaceholderBgColor> (GenericColor.kt:221)");
        }
        // The light-theme literal equals swatch137, which getSwatch137 exposes. The dark-theme
        // literal appears nowhere else in this class.
        long color = ColorKt.Color(ThemeUtils.isDarkTheme(composer, 0) ? 4282401862L : 4293585900L);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    @Composable
    public static final long getFollowingTextColor(Composer composer, int i) {
        composer.r(-1710017952);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-1710017952, i, -1, "com.example.designsystem.core.design.<get-followingTextColor> (GenericColor.kt:201)");
        }
        // getMenuSectionTitleTextStyle reads this color. Neither literal matches a swatch field.
        long color = ColorKt.Color(ThemeUtils.isDarkTheme(composer, 0) ? 4288849835L : 4284968303L);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.o();
        return color;
    }

    /**
     * These non-composable getters return a stored swatch as is and never look at the theme. Only
     * 25 of the 138 swatches are exposed this way; the rest are reachable only inside this class.
     */
    public static final long getSwatch137() {
        return swatch137;
    }

    public static final long getSwatch105() {
        return swatch105;
    }

    public static final long getSwatch107() {
        return swatch107;
    }

    public static final long getSwatch118() {
        return swatch118;
    }

    public static final long getSwatch104() {
        return swatch104;
    }

    /**
     * Returns the same value as getSwatch105, because swatch105 and swatch114 hold one literal.
     */
    public static final long getSwatch114() {
        return swatch114;
    }

    public static final long getSwatch100() {
        return swatch100;
    }

    /**
     * Returns the same value as getEmptyMessageTextColor without needing a Composer.
     */
    public static final long getSwatch109() {
        return swatch109;
    }

    public static final long getSwatch126() {
        return swatch126;
    }

    public static final long getSwatch15() {
        return swatch15;
    }

    public static final long getSwatch14() {
        return swatch14;
    }

    public static final long getSwatch12() {
        return swatch12;
    }

    public static final long getSwatch138() {
        return swatch138;
    }

    public static final long getSwatch3() {
        return swatch3;
    }

    public static final long getSwatch110() {
        return swatch110;
    }

    public static final long getSwatch124() {
        return swatch124;
    }

    public static final long getSwatch101() {
        return swatch101;
    }

    public static final long getSwatch102() {
        return swatch102;
    }

    /**
     * Equals the light-theme color of getBreakingKickerBgColor, because swatch125 and swatch116
     * share a literal.
     */
    public static final long getSwatch125() {
        return swatch125;
    }

    public static final long getSwatch113() {
        return swatch113;
    }

    public static final long getSwatch4() {
        return swatch4;
    }

    /**
     * Matches getSubtleDarkWhenDarkElseTextLight only in light theme.
     */
    public static final long getSwatch122() {
        return swatch122;
    }

    public static final long getSwatch6() {
        return swatch6;
    }

    public static final long getSwatch103() {
        return swatch103;
    }

    public static final long getSwatch2() {
        return swatch2;
    }
}
