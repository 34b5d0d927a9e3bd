/*
 * Builds a circular animation centred on the view that shrinks from the half-diagonal down to zero
 * radius, hiding the view.
 */
package com.news.screens.util.background.animators

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

class CircularRevealAnimatorFactory : AnimatorFactory {

    override fun create(view: View): Animator {
        val centerX = view.width / 2
        val centerY = view.height / 2
        // A 200x100 view gives hypot(100, 50) ≈ 111.8, which reaches each corner.
        val initialRadius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        return ViewAnimationUtils.createCircularReveal(
            view,
            centerX,
            centerY,
            initialRadius,
            0f
        )
    }

}
