/*
 * Holds the single Bezier easing instance that EasingHelper.easedFraction uses to reshape
 * fractions.
 */
package compose.material3.support;

import animation.BezierEasing;
import animation.Easing;

public abstract class StateLayerSpecs {
    private static final Easing easing = new BezierEasing(0.1f, 0.1f, 0.0f, 1.0f);

    public static final Easing getEasing() {
        return easing;
    }
}
