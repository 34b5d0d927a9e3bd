/*
 * Gathers a fixed set of spacing values as private static float constants, each exposed by a final
 * getter on the single Dimens.INSTANCE. The values run upward from 0f to 460f, and nothing ever
 * assigns them again, so every read returns the same number. Callers reach them as, for example,
 * Dimens.INSTANCE.getSpacing16(), which returns 16f.
 */
package app.ui.dimens;

public final class Dimens {
    /**
     * Created once when the class loads. The getters are instance methods, so callers need this
     * object even though the fields they read are static.
     */
    public static final Dimens INSTANCE = new Dimens();
    /**
     * Each field holds its dp count as the raw float behind a Dp. For example,
     * spacing16 is 16f, which at density 2.0 becomes 32 px. Each name carries its value, so
     * changing a number means renaming both the field and its getter.
     */
    private static final float spacing0 = 0f;
    private static final float spacing2 = 2f;
    private static final float spacing4 = 4f;
    private static final float spacing8 = 8f;
    private static final float spacing12 = 12f;
    private static final float spacing16 = 16f;
    private static final float spacing20 = 20f;
    private static final float spacing22 = 22f;
    private static final float spacing24 = 24f;
    private static final float spacing32 = 32f;
    private static final float spacing40 = 40f;
    private static final float spacing48 = 48f;
    private static final float spacing64 = 64f;
    private static final float spacing80 = 80f;
    private static final float spacing96 = 96f;
    private static final float spacing120 = 120f;
    private static final float spacing128 = 128f;
    private static final float spacing160 = 160f;
    private static final float spacing171 = 171f;
    private static final float spacing197 = 197f;
    private static final float spacing230 = 230f;
    private static final float spacing260 = 260f;
    private static final float spacing320 = 320f;
    private static final float spacing350 = 350f;
    private static final float spacing400 = 400f;
    private static final float spacing460 = 460f;

    /**
     * Private, so INSTANCE stays the only Dimens; the constructor does no work because every value
     * is a compile-time constant.
     */
    private Dimens() {
    }

    /**
     * Returns 0f, so using it as a gap or padding adds no space, while going through the same
     * getter style as the nonzero values.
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

    /**
     * Returns 32f, exactly twice getSpacing16, so two stacked 16 gaps span the same distance as
     * one 32 gap.
     */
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

    /**
     * Returns 460f, the largest value here; no getter in this class returns anything above it.
     */
    public final float getSpacing460() {
        return spacing460;
    }
}
