package util.background.animators

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * Makes the animator that reveals a new background over the old one.
 */
interface AnimatorFactory {
    fun create(view: View): Animator
}
