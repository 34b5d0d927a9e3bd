// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.MediaControlRegistry (not served by
// any registry): the button controllers of a control bar, by view id.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.mediacontroller.buttons.ButtonController;

import java.util.HashMap;
import java.util.Map;

public class MediaControlRegistry {
    private final Map<Integer, ButtonController> controllers = new HashMap<>();

    public void register(ButtonController controller) {
        controllers.put(controller.getId(), controller);
    }

    public ButtonController getButtonController(int id) {
        return controllers.get(id);
    }

    public void clear() {
        for (ButtonController controller : controllers.values()) {
            controller.removeListeners();
        }
        controllers.clear();
    }
}
