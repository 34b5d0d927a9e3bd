/*
 * Supplies the timed specs for indication animations and drives an AnimatedValue to a target Dp
 * size. animateIndication picks a spec through InteractionMapper, animates with it when one exists
 * and otherwise snaps.
 */
package compose.material3.support;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.ui.unit.Dp;

import animation.AnimatedValue;
import animation.AnimationSpec;
import animation.BezierEasing;
import animation.Easing;
import animation.Easings;
import animation.TimedSpec;

import coroutines.Continuation;
import intrinsics.CoroutineIntrinsics;
import lang.Unit;

public abstract class IndicationSpecs {
    private static final Easing easing = new BezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
    private static final TimedSpec pressSpec;
    private static final TimedSpec hoverSpec;
    private static final TimedSpec focusSpec;

    public static final TimedSpec getPressSpec() {
        return pressSpec;
    }

    public static final TimedSpec getHoverSpec() {
        return hoverSpec;
    }

    public static final TimedSpec getFocusSpec() {
        return focusSpec;
    }

    public static final Object animateIndication(AnimatedValue animatable, float endSize, Interaction from, Interaction to, Continuation continuation) {
        // When to is non-null only to is consulted, so an unmapped to yields null and a snap, with
        // no fallback to from. When both are null the value also snaps.
        AnimationSpec it = to != null ? InteractionMapper.INSTANCE.toPressedState(to) : from != null ? InteractionMapper.INSTANCE.toReleasedState(from) : null;
        if (it != null) {
            Object it2 = AnimatedValue.animateTo$default(animatable, Dp.box_impl(endSize), it, null, null, continuation, 12, null);
            // The suspension marker is returned unchanged so that the caller suspends. Any
            // completed result collapses to Unit.
            return it2 == CoroutineIntrinsics.getCoroutineSuspended() ? it2 : Unit.INSTANCE;
        } else {
            Object it3 = animatable.snapTo(Dp.box_impl(endSize), continuation);
            return it3 == CoroutineIntrinsics.getCoroutineSuspended() ? it3 : Unit.INSTANCE;
        }
    }

    static {
        // easing is declared above this block, so it is already set when copied here. Hover and
        // focus share it, while press uses Easings.defaultEasing().
        Easing easing2 = easing;
        TimedSpec timedSpec = new TimedSpec(120, 0, Easings.defaultEasing(), 2, null);
        pressSpec = timedSpec;
        hoverSpec = new TimedSpec(150, 0, easing2, 2, null);
        focusSpec = new TimedSpec(120, 0, easing2, 2, null);
    }
}
