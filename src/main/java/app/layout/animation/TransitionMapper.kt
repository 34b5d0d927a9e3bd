/*
 * Translates EnterExit and Gesture values into Compose enter and exit transitions by lookup in
 * three maps built once when the object initialises, with every entry passing j_2.l(300) to its
 * builder. A value missing from a map falls back to the a.a() value of the return type, so callers
 * never receive null.
 */
package app.layout.animation

import androidx.compose.animation.f_2
import androidx.compose.animation.h_2
import app.layout.model.Transitions
import q.j_2

/**
 * Mapper to convert [Transitions.EnterExit] and [Transitions.Gesture] to Compose animation specifications
 *
 * @see Transitions.EnterExit
 * @see h_2
 * @see androidx.compose.animation.j_2
 */
object TransitionMapper {

    /**
     * LEFT and TOP pass a lambda that negates its argument, while RIGHT and BOTTOM pass one that
     * returns it unchanged; FADE takes no lambda.
     */
    private val enterTransitions = mapOf(
        Transitions.EnterExit.LEFT to f_2.A(
            j_2.l(300),
            { -it }
        ),
        Transitions.EnterExit.RIGHT to f_2.A(
            j_2.l(300),
            { it }
        ),
        Transitions.EnterExit.TOP to f_2.B(
            j_2.l(300),
            { -it }
        ),
        Transitions.EnterExit.BOTTOM to f_2.B(
            j_2.l(300),
            { it }
        ),
        Transitions.EnterExit.FADE to f_2.o(j_2.l(300))
    )

    /**
     * Mirrors enterTransitions key for key and sign for sign, but builds each entry with the f_2
     * E, F and q builders.
     */
    private val exitTransitions = mapOf(
        Transitions.EnterExit.LEFT to f_2.E(
            j_2.l(300),
            { -it }
        ),
        Transitions.EnterExit.RIGHT to f_2.E(
            j_2.l(300),
            { it }
        ),
        Transitions.EnterExit.TOP to f_2.F(
            j_2.l(300),
            { -it }
        ),
        Transitions.EnterExit.BOTTOM to f_2.F(
            j_2.l(300),
            { it }
        ),
        Transitions.EnterExit.FADE to f_2.q(j_2.l(300))
    )


    /**
     * Gestures reuse the exit builders: SWIPE_UP and SWIPE_LEFT negate like TOP and LEFT,
     * SWIPE_DOWN and SWIPE_RIGHT keep the sign, and TAP_BACKGROUND matches the FADE exit.
     */
    private val gestureTransitions = mapOf(
        Transitions.Gesture.SWIPE_UP to f_2.F(
            j_2.l(300),
            { -it }
        ),
        Transitions.Gesture.SWIPE_DOWN to f_2.F(
            j_2.l(300),
            { it }
        ),
        Transitions.Gesture.SWIPE_LEFT to f_2.E(
            j_2.l(300),
            { -it }
        ),
        Transitions.Gesture.SWIPE_RIGHT to f_2.E(
            j_2.l(300),
            { it }
        ),
        Transitions.Gesture.TAP_BACKGROUND to f_2.q(j_2.l(300))
    )

    /**
     * Converts enter animation type to appropriate Compose enter transition
     */
    fun enterTransition(animation: Transitions.EnterExit): h_2 {
        return enterTransitions[animation] ?: h_2.a.a()
    }

    /**
     * Converts exit animation type to appropriate Compose exit transition
     */
    fun exitTransition(animation: Transitions.EnterExit): androidx.compose.animation.j_2 {
        return exitTransitions[animation] ?: androidx.compose.animation.j_2.a.a()
    }

    /**
     * Converts gesture type to appropriate Compose exit transition
     */
    fun gestureTransition(gesture: Transitions.Gesture): androidx.compose.animation.j_2 {
        // A gesture absent from gestureTransitions resolves to the same default as an unmapped
        // exit.
        return gestureTransitions[gesture] ?: androidx.compose.animation.j_2.a.a()
    }
}
