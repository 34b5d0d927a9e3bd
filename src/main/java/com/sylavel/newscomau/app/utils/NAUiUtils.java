/*
 * Static Android UI helpers: they turn color strings into drawables or backgrounds, animate a
 * drawable's alpha, tint drawables and build divider views. Every color-string helper checks
 * TextUtils.isEmpty first. Each also catches the IllegalArgumentException that Color.parseColor
 * throws for an unrecognised string. Bad input therefore yields null, a default color or a cleared
 * background instead of an exception.
 */
package com.sylavel.newscomau.app.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.news.screens.util.Util;

public final class NAUiUtils {

    /**
     * Throwing here blocks instantiation even through reflection; the class holds only static
     * methods.
     */
    private NAUiUtils() {
        throw new UnsupportedOperationException();
    }

    public static Drawable getCategoryDrawable(final String color) {
        // The fill and the 2 px stroke use the same parsed color, so the border blends into the
        // fill. Corners are rounded by 10 px.
        if (!TextUtils.isEmpty(color)) {
            try {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(color));
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(2, Color.parseColor(color));
                drawable.setCornerRadius(10);

                return drawable;
            } catch (IllegalArgumentException exception) {
                return null;
            }
        }

        return null;
    }

    public static Drawable getGradientDrawable(final String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // Parsed first, so an invalid string leaves through the catch before any drawable
                // is built.
                int startColor = Color.parseColor(color);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                // 0xFFFFFF has zero alpha. The gradient therefore runs from the parsed color at
                // the bottom to fully transparent white at the top.
                drawable.setColors(new int[]{startColor, 0xFFFFFF});

                return drawable;
            } catch (IllegalArgumentException exception) {
                return null;
            }
        }

        return null;
    }

    public static void animateDrawableAlpha(final Drawable drawable, final int duration) {
        // Alpha climbs from 0 to 255 over duration ms, then reverses, repeating without end. With
        // 500, for example, it fades in over 500 ms and out over the next 500 ms.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofInt("alpha", 0, 255);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(drawable, alpha);
        animator.setTarget(drawable);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * For example, "#FF0000" returns opaque red, while null, "" or "notacolor" return
     * defaultColor.
     */
    public static int parseColorOrDefault(String colorString, int defaultColor) {
        if (!TextUtils.isEmpty(colorString)) {
            try {
                return Color.parseColor(colorString);
            } catch (IllegalArgumentException ignored) {

            }
        }

        return defaultColor;
    }

    public static void trySetBackgroundColor(View view, String colorString) {
        // Empty or unparseable input removes the background entirely rather than leaving the
        // previous one in place.
        if (TextUtils.isEmpty(colorString)) {
            view.setBackground(null);
        } else {
            try {
                int color = Color.parseColor(colorString);
                view.setBackgroundColor(color);
            } catch (IllegalArgumentException exception) {
                view.setBackground(null);
            }
        }
    }

    public static void setDrawablesColor(Drawable[] drawables, int color) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // mutate() gives this drawable its own state, so the filter does not spread to
                // other drawables that share state with it. Null entries are skipped, but the
                // array itself must be non-null.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    public static View createDivider(Context context, float height, int drawableID) {
        View separator = new View(context);
        // The divider spans the parent's full width. Its height is the given value passed through
        // Util.dpToPx.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Util.dpToPx(context, height));
        separator.setLayoutParams(layoutParams);
        separator.setBackgroundResource(drawableID);

        return separator;
    }
}
