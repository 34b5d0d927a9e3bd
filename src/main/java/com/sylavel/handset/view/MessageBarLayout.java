/*
 * A RelativeLayout with no behaviour of its own; BottomNavigationBar.Behavior checks for this
 * type, so the bar follows it and moves up to stay above it.
 */
package com.sylavel.handset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MessageBarLayout extends RelativeLayout {

    public MessageBarLayout(Context context) {
        super(context);
    }

    public MessageBarLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MessageBarLayout(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

}
