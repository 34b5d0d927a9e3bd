/*
 * Describes an r1_2 transition to Compose animation tooling, with a fixed TRANSITION_ANIMATION
 * type and a set of states supplied by the caller. The transition and the set are stored as the
 * references passed in, and TransitionHolder lets callers get the transition back.
 */
package animation;

import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import java.util.Set;

import q.r1_2;

public final class TransitionComposeAnimation implements ComposeAnimation, TransitionHolder {
    private final String label;
    private final r1_2 transition;
    private final Set states;
    private final ComposeAnimationType type;

    public TransitionComposeAnimation(r1_2 transition, Set states, String label) {
        this.transition = transition;
        this.states = states;
        this.label = label;
        // Set here rather than passed in, so every instance reports the same type.
        this.type = ComposeAnimationType.TRANSITION_ANIMATION;
    }

    @Override
    public r1_2 getTransition() {
        return this.transition;
    }

    @Override // androidx.compose.animation.tooling.ComposeAnimation
    public ComposeAnimationType getType() {
        return this.type;
    }

    @Override // androidx.compose.animation.tooling.ComposeAnimation
    public Set getStates() {
        return this.states;
    }
}
