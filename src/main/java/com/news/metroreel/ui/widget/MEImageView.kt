package com.news.metroreel.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.news.screens.ui.NCImageView

/**
 * The ME app's image view: ScreenKit's image view, into which the frames' image loader loads.
 */
open class MEImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NCImageView(context, attrs, defStyleAttr)
