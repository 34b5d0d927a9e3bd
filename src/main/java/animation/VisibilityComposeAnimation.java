/*
 * Presents an r1_2 transition to Compose tooling as an ANIMATED_VISIBILITY animation with a label
 * and a fixed two-element state set built in the constructor. getAnimationObject and getTransition
 * return the same transition object.
 */
package animation;

import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import java.util.Set;

import q.r1_2;

import ua0.s;
import ua0.w0_2;

public final class VisibilityComposeAnimation implements ComposeAnimation {
    private final r1_2 transition;
    private final String label;
    private final ComposeAnimationType type;
    private final Set states;

    public VisibilityComposeAnimation(r1_2 animatedTransition, String label) {
        this.transition = animatedTransition;
        this.label = label;
        this.type = ComposeAnimationType.ANIMATED_VISIBILITY;
        // Both states come from k2.a_2 and do not depend on the transition passed in.
        this.states = w0_2.i(k2.a_2.c(k2.a_2.b.a()), k2.a_2.c(k2.a_2.b.b()));
    }

    public r1_2 getTransition() {
        return this.transition;
    }

    public final Object getAnimationObject() {
        return getTransition();
    }

    @Override // androidx.compose.animation.tooling.ComposeAnimation
    public ComposeAnimationType getType() {
        return this.type;
    }

    @Override // androidx.compose.animation.tooling.ComposeAnimation
    public Set getStates() {
        return this.states;
    }

    /**
     * Takes index 0 of the transition's s() result as picked by s.u0 and returns it only when it
     * is an r1_2; anything else, including null, gives null.
     */
    public final r1_2 getFirstChildTransition() {
        Object child = s.u0(getTransition().s(), 0);
        if (child instanceof r1_2) {
            return (r1_2) child;
        }
        return null;
    }
}
