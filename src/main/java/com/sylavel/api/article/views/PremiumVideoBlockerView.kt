/*
 * Inflates the premium video blocker layout into itself and fills its title, duration and two
 * buttons from a model.
 */
package com.sylavel.api.article.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PremiumVideoBlockerBinding

class PremiumVideoBlockerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: PremiumVideoBlockerBinding = PremiumVideoBlockerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(model: PremiumVideoBlockerModel) = with(binding) {
        title.text = model.title
        videoDuration.text = model.videoDuration
        // A null callback leaves the button clickable, but a tap does nothing; each bind replaces
        // the earlier listener.
        subscribeButton.setOnClickListener {
            model.subscribeCtaCallback?.invoke()
        }
        loginButton.setOnClickListener {
            model.loginCtaCallback?.invoke()
        }
    }
}
