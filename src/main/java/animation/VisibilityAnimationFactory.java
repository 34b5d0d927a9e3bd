/*
 * Builds a VisibilityComposeAnimation labelled with the toString of transition.k(), falling back
 * to AnimatedVisibility when k() returns null or its toString yields null.
 */
package animation;

import q.r1_2;

public abstract class VisibilityAnimationFactory {
    public static final VisibilityComposeAnimation create(r1_2 transition) {
        String name;
        String name2;
        Object target = transition.k();
        if (target != null && (name2 = target.toString()) != null) {
            name = name2;
        } else {
            name = "AnimatedVisibility";
        }
        return new VisibilityComposeAnimation(transition, name);
    }
}
