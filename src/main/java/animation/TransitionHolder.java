/*
 * A ComposeAnimation that also gives out the r1_2 transition it wraps.
 */
package animation;

import androidx.compose.animation.tooling.ComposeAnimation;

import q.r1_2;

public interface TransitionHolder extends ComposeAnimation {
    r1_2 getTransition();
}
