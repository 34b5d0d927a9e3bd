// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.buttons.ButtonController (not
// served by any registry): ties one control bar button to what it does.
package com.brightcove.player.mediacontroller.buttons;

import android.widget.Button;

public interface ButtonController {
    int getId();

    Button getButton();

    void removeListeners();
}
