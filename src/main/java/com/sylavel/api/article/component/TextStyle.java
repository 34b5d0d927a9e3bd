/*
 * Holds font, size, colours, drawables, link colour and line spacing for a piece of text and
 * applies them to a TextView through applyTo. Three constructors fill different subsets, and
 * fields a constructor leaves out stay zero. applyTo treats zero, or a null font name, as not set
 * and leaves the view's own value in place.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.Serializable;

import app.article.story.FontLoader;

public class TextStyle implements Serializable{


    private String fontName;
    private int textSize;
    private int textColor;
    private int backgroundColor;
    private Drawable startDrawable;
    private Drawable endDrawable;
    private int defaultTextSize;
    private int linkColor;
    private float lineSpacing;
    /**
     * Transient, so it is not written when the style is serialized and is null after
     * deserialization; applyTo loads fonts from the view's own context instead.
     */
    private transient Context context;

    public TextStyle(Context context,
                     int textSize,
                     String fontName,
                     int defaultTextSize,
                     int textColor,
                     int backgroundColor,
                     Drawable startDrawable,
                     Drawable endDrawable) {

        this.context = context;
        this.fontName = fontName;
        this.textSize = textSize;
        this.defaultTextSize = defaultTextSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    /**
     * The only constructor that sets linkColor.
     */
    public TextStyle(Context context,
                     int textSize,
                     String fontName,
                     int defaultTextSize,
                     int textColor,
                     int linkColor,
                     int backgroundColor,
                     Drawable startDrawable,
                     Drawable endDrawable,
                     float lineSpacing) {

        this.context = context;
        this.fontName = fontName;
        this.textSize = textSize;
        this.defaultTextSize = defaultTextSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
        this.linkColor = linkColor;
        this.lineSpacing = lineSpacing;
    }

    /**
     * Takes fontName before textSize, unlike the other two constructors, and leaves linkColor at
     * zero.
     */
    public TextStyle(Context context,
                     String fontName,
                     int textSize,
                     int defaultTextSize,
                     int textColor,
                     int backgroundColor,
                     Drawable startDrawable,
                     Drawable endDrawable,
                     float lineSpacing) {

        this.context = context;
        this.fontName = fontName;
        this.textSize = textSize;
        this.defaultTextSize = defaultTextSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
        this.lineSpacing = lineSpacing;
    }

    public void applyTo(TextView textView, int delta) {

        if (textView == null)
            return;

        // delta only adjusts a positive textSize; otherwise defaultTextSize is used as is. E.g.
        // textSize 40 with delta -4 gives 36 px, and textSize 0 with defaultTextSize 32 gives 32
        // px. textSize 3 with delta -5 gives -2, so the view's size is left unchanged.
        int textSizeToApply = (textSize > 0) ? (textSize + delta) : defaultTextSize;
        if (textSizeToApply > 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeToApply);
        if (null != fontName) {
            textView.setTypeface(FontLoader.loadTypeface(textView.getContext(), fontName));
        }
        // A colour of 0 counts as unset, so fully transparent black can never be applied.
        if (0 != textColor) {
            textView.setTextColor(textColor);
        }
        if (0 != backgroundColor) {
            textView.setBackgroundColor(backgroundColor);
        }
        if (lineSpacing > 0) {
            textView.setLineSpacing(0, lineSpacing);
        }
        if (linkColor != 0) {
            textView.setLinkTextColor(linkColor);
        }
    }
}
