// Stand-in for the Ooyala Android SDK's com.ooyala.android.ui.OoyalaPlayerControls (not served by any registry).
package com.ooyala.android.ui;

import com.ooyala.android.OoyalaPlayer;
import com.ooyala.android.OoyalaPlayerLayout;

public interface OoyalaPlayerControls {
    void setParentLayout(OoyalaPlayerLayout layout);

    void setOoyalaPlayer(OoyalaPlayer player);

    void show();

    void hide();

    boolean isShowing();
}
