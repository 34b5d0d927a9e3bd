package com.news.screens.util.background.animators

import android.animation.Animator
import android.view.View

/**
 * Makes the animator that reveals a new background over the old one.
 */
interface AnimatorFactory {
    fun create(view: View): Animator
}
