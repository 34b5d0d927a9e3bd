package app.ui.dimens;

import androidx.compose.ui.unit.Dp;

/**
 * Fixed spacing values in dp for Compose layouts. They are reached only through INSTANCE because
 * the constructor is private.
 */
public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    /**
     * Dp.constructor_impl yields the raw float, so each field holds its dp count. For example,
     * spacing16 is 16f, which at density 2.0 becomes 32 px. Each name carries its value, so
     * changing a number means renaming both the field and its getter.
     */
    private static final float spacing0 = Dp.constructor_impl(0);
    private static final float spacing2 = Dp.constructor_impl(2);
    private static final float spacing4 = Dp.constructor_impl(4);
    private static final float spacing8 = Dp.constructor_impl(8);
    private static final float spacing12 = Dp.constructor_impl(12);
    private static final float spacing16 = Dp.constructor_impl(16);
    private static final float spacing20 = Dp.constructor_impl(20);
    private static final float spacing22 = Dp.constructor_impl(22);
    private static final float spacing24 = Dp.constructor_impl(24);
    private static final float spacing32 = Dp.constructor_impl(32);
    private static final float spacing40 = Dp.constructor_impl(40);
    private static final float spacing48 = Dp.constructor_impl(48);
    private static final float spacing64 = Dp.constructor_impl(64);
    private static final float spacing80 = Dp.constructor_impl(80);
    private static final float spacing96 = Dp.constructor_impl(96);
    private static final float spacing120 = Dp.constructor_impl(120);
    private static final float spacing128 = Dp.constructor_impl(128);
    private static final float spacing160 = Dp.constructor_impl(160);
    private static final float spacing171 = Dp.constructor_impl(171);
    private static final float spacing197 = Dp.constructor_impl(197);
    private static final float spacing230 = Dp.constructor_impl(230);
    private static final float spacing260 = Dp.constructor_impl(260);
    private static final float spacing320 = Dp.constructor_impl(320);
    private static final float spacing350 = Dp.constructor_impl(350);
    private static final float spacing400 = Dp.constructor_impl(400);
    private static final float spacing460 = Dp.constructor_impl(460);

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private Dimens() {
    }

    /**
     * Every getter returns a static final field, so its value never changes after class load.
     */
    public final float getSpacing0() {
        return spacing0;
    }

    public final float getSpacing2() {
        return spacing2;
    }

    public final float getSpacing4() {
        return spacing4;
    }

    public final float getSpacing8() {
        return spacing8;
    }

    public final float getSpacing12() {
        return spacing12;
    }

    public final float getSpacing16() {
        return spacing16;
    }

    public final float getSpacing20() {
        return spacing20;
    }

    public final float getSpacing22() {
        return spacing22;
    }

    public final float getSpacing24() {
        return spacing24;
    }

    public final float getSpacing32() {
        return spacing32;
    }

    public final float getSpacing40() {
        return spacing40;
    }

    public final float getSpacing48() {
        return spacing48;
    }

    public final float getSpacing64() {
        return spacing64;
    }

    public final float getSpacing80() {
        return spacing80;
    }

    public final float getSpacing96() {
        return spacing96;
    }

    public final float getSpacing120() {
        return spacing120;
    }

    public final float getSpacing128() {
        return spacing128;
    }

    public final float getSpacing160() {
        return spacing160;
    }

    public final float getSpacing171() {
        return spacing171;
    }

    public final float getSpacing197() {
        return spacing197;
    }

    public final float getSpacing230() {
        return spacing230;
    }

    public final float getSpacing260() {
        return spacing260;
    }

    public final float getSpacing320() {
        return spacing320;
    }

    public final float getSpacing350() {
        return spacing350;
    }

    public final float getSpacing400() {
        return spacing400;
    }

    public final float getSpacing460() {
        return spacing460;
    }
}
