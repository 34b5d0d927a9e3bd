/*
 * A text style that also carries a primary and a secondary sub-style. Its own base fields go
 * through the eight-argument TextStyle constructor, and both sub-styles stay null until their
 * setters are called.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DualTextStyle extends TextStyle {

    private TextStyle primaryStyle;
    private TextStyle secondaryStyle;

    public DualTextStyle(Context context, int textSize, String fontName, int defaultTextSize, int textColor, int backgroundColor, Drawable startDrawable, Drawable endDrawable) {
        super(context, textSize, fontName, defaultTextSize, textColor, backgroundColor, startDrawable, endDrawable);
    }

    /**
     * Returns null if setPrimaryStyle has not run yet.
     */
    public TextStyle getPrimaryStyle() {
        return primaryStyle;
    }

    public TextStyle getSecondaryStyle() {
        return secondaryStyle;
    }

    public void setPrimaryStyle(TextStyle primaryStyle) {
        this.primaryStyle = primaryStyle;
    }

    public void setSecondaryStyle(TextStyle secondaryStyle) {
        this.secondaryStyle = secondaryStyle;
    }
}
