// Stand-in for the Ooyala Android SDK's com.ooyala.android.OoyalaPlayerLayout (not served by any registry): the
// view that holds the player's controls.
package com.ooyala.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OoyalaPlayerLayout extends FrameLayout {
    public OoyalaPlayerLayout(Context context) {
        super(context);
    }

    public OoyalaPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OoyalaPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
