/*
 * A clickable, centred text button whose background is a rounded outline; setColor keeps the
 * border and label in one colour, starting from the text colour the attributes give.
 */
package com.sollario.reader_sdk.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button drawn as an outline: a rounded border and a label, both in the button's colour.
 */
public class OutlinedButtonView extends AppCompatTextView {

    private final GradientDrawable mOutline = new GradientDrawable();

    public OutlinedButtonView(Context context) {
        this(context, null);
    }

    public OutlinedButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mOutline.setCornerRadius(4 * density);
        // Sizes are in dp: at density 2.0 the corner radius is 8 px and the padding is 16 px
        // sideways and 8 px vertically.
        int padding = (int) (8 * density);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setGravity(Gravity.CENTER);
        setBackground(mOutline);
        setClickable(true);
        setColor(getCurrentTextColor());
    }

    public void setColor(int color) {
        // The stroke is one dp but at least 1 px, so at density 0.75 it is still 1 px wide.
        mOutline.setStroke((int) Math.max(1, getResources().getDisplayMetrics().density), color);
        setTextColor(color);
    }
}
