/*
 * Holds three fixed sets of seven Dp spacing values, and only the medium set is handed out,
 * through getMedium.
 */
package app.theme;

import androidx.compose.ui.unit.Dp;

public abstract class SpacingDefaults {

    public static final Dimensions getMedium() {
        return MEDIUM;
    }

    // The trailing null is the Kotlin constructor marker
    private static final Dimensions SMALL = new Dimensions(
        Dp.constructor_impl(4),
        Dp.constructor_impl(5),
        Dp.constructor_impl(8),
        Dp.constructor_impl(10),
        Dp.constructor_impl(16),
        Dp.constructor_impl(24),
        Dp.constructor_impl(18),
        null
    );

    /**
     * At positions one to six the medium values fall between small and large. The seventh value is
     * 18 in all three sets. getMedium returns this same static instance on every call.
     */
    private static final Dimensions MEDIUM = new Dimensions(
        Dp.constructor_impl(6),
        Dp.constructor_impl(7),
        Dp.constructor_impl(10),
        Dp.constructor_impl(14),
        Dp.constructor_impl(26),
        Dp.constructor_impl(50),
        Dp.constructor_impl(18),
        null
    );

    private static final Dimensions LARGE = new Dimensions(
        Dp.constructor_impl(8),
        Dp.constructor_impl(11),
        Dp.constructor_impl(15),
        Dp.constructor_impl(20),
        Dp.constructor_impl(32),
        Dp.constructor_impl(64),
        Dp.constructor_impl(18),
        null
    );
}
