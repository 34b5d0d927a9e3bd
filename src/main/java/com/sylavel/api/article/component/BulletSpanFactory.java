/*
 * Creates a BulletSpan with the given gap width, color and bullet radius in one static call.
 */
package com.sylavel.api.article.component;

import android.text.style.BulletSpan;

public abstract class BulletSpanFactory {
    public static BulletSpan create(int gapWidth, int color, int radius) {
            return new BulletSpan(gapWidth, color, radius);
    }
}
