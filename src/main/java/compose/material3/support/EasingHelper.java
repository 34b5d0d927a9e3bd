/*
 * Reshapes a linear fraction through the shared easing from StateLayerSpecs, using a stateless
 * singleton.
 */
package compose.material3.support;

public final class EasingHelper {
    public static final EasingHelper INSTANCE = new EasingHelper();

    private EasingHelper() {
    }

    public final float easedFraction(float fraction) {
        return StateLayerSpecs.getEasing().transform(fraction);
    }
}
