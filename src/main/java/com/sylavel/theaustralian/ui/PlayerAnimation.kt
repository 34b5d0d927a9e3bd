/*
 * Animates a player container's height from its measured size to a target and reports the start
 * and end to a listener. animate stores the direction, listener and activity in fields, then hands
 * this object to the animator as its listener. The start and end overrides read those fields to
 * choose between the expand and collapse callbacks. Only the start also notifies the activity, and
 * only if it implements PlayerActionListener.
 */
package com.sylavel.theaustralian.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.sylavel.newscomau.app.utils.PlayerActionListener

class PlayerAnimation: AnimatorListenerAdapter() {

    companion object {
        const val DURATION_ANIMATE_PLAYER = 500L
        const val DURATION_ALPHA_FRAME_ANIMATION = DURATION_ANIMATE_PLAYER - 100L
    }

    /**
     * The callbacks read these fields when they fire, so they hold whatever the latest call to
     * animate set.
     */
    private var expand = false
    private lateinit var playerAnimation: PlayerAnimationListener
    private lateinit var activity: AppCompatActivity

    fun animate(
        appCompatActivity: AppCompatActivity,
        viewGroup: ViewGroup,
        newHeight: Int,
        playerAnimationListener: PlayerAnimationListener,
        expandAnimation: Boolean
    ) {
        expand = expandAnimation
        playerAnimation = playerAnimationListener
        activity = appCompatActivity
        // Starts from the current measured height, so a 200 px view sent to 600 px steps through
        // the values in between over 500 ms.
        val animator = ValueAnimator.ofInt(viewGroup.measuredHeight, newHeight)
        animator.addUpdateListener {
            val value = animator.animatedValue as Int
            val layoutParams = viewGroup.layoutParams
            layoutParams.height = value
            // Reassigning the params, rather than only changing height, makes the view lay out
            // again at the new value.
            viewGroup.layoutParams = layoutParams
        }
        animator.addListener(this)
        animator.duration = DURATION_ANIMATE_PLAYER
        animator.start()
    }

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        if (expand) {
            playerAnimation.onExpandAnimationStarted()
        } else {
            playerAnimation.onCollapseAnimationStarted()
        }
        (activity as? PlayerActionListener)?.let {
            if (expand) {
                it.onAudioMiniBarExpandStarted()
            } else {
                it.onAudioMiniBarCollapseStarted()
            }
        }
    }

    /**
     * Android also calls this after a cancel, so the complete callback fires even when the height
     * never reached its target.
     */
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        if (expand) {
            playerAnimation.onExpandAnimationComplete()
        } else {
            playerAnimation.onCollapseAnimationComplete()
        }
    }

    interface PlayerAnimationListener {
        fun onExpandAnimationComplete()
        fun onExpandAnimationStarted()
        fun onCollapseAnimationComplete()
        fun onCollapseAnimationStarted()
    }

}
