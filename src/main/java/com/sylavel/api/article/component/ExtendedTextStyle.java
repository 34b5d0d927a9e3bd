/*
 * A text style that holds its own base settings plus optional body, subtitle and caption
 * sub-styles, each attached by a setter after construction.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ExtendedTextStyle extends TextStyle {

    /**
     * The three sub-styles are separate TextStyle objects that take no values from this style, and
     * each is null until set.
     */
    private TextStyle subtitleStyle;
    private TextStyle captionStyle;
    private TextStyle bodyStyle;


    public ExtendedTextStyle(Context context,
                     int textSize,
                     String fontName,
                     int defaultTextSize,
                     int textColor,
                     int backgroundColor,
                     Drawable startDrawable,
                     Drawable endDrawable) {

        // Passes every argument through unchanged, so linkColor and lineSpacing stay zero and
        // applyTo skips them for this style.
        super(context,
                textSize,
                fontName,
                defaultTextSize,
                textColor,
                backgroundColor,
                startDrawable,
                endDrawable);

    }

    public TextStyle getBodyStyle() {
        return bodyStyle;
    }

    public void setBodyStyle(TextStyle bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    public void setSubtitleStyle(TextStyle subtitleStyle) {
        this.subtitleStyle = subtitleStyle;
    }

    public void setCaptionStyle(TextStyle captionStyle) {
        this.captionStyle = captionStyle;
    }
}
