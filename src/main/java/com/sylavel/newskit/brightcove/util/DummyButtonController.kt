package com.sylavel.newskit.brightcove.util

import android.widget.Button
import com.brightcove.player.mediacontroller.buttons.ButtonController

/**
 * Holds a control bar button in the media control registry without giving it any action, so a
 * button whose controller was removed stays inert.
 */
class DummyButtonController(private val button: Button) : ButtonController {

    override fun getId(): Int = button.id

    override fun getButton(): Button = button

    override fun removeListeners() {
    }
}
