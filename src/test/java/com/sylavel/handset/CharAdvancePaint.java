package com.sylavel.handset;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import java.util.Arrays;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * For tests that tap a word inside a text (WebViewActivityTest): Robolectric's legacy Paint gives each character
 * 1px in measureText but no per-character advances and no cursor moves, so every position in a text maps to its
 * first or last character. Here each character has the same 1px and the cursor moves one character at a time.
 */
@Implements(Paint.class)
public class CharAdvancePaint extends ShadowPaint {
    @Implementation(minSdk = 35)
    protected static float nGetRunCharacterAdvance(long paint, char[] text, int start, int end, int contextStart,
            int contextEnd, boolean isRtl, int offset, float[] advances, int advancesIndex, RectF drawingBounds,
            @ClassName("android.graphics.Paint$RunInfo") Object runInfo) {
        if (advances != null) Arrays.fill(advances, advancesIndex, advancesIndex + end - start, 1f);
        return offset - start;
    }

    @Implementation
    protected int nGetTextRunCursor(long paint, char[] text, int contextStart, int contextLength, int dir, int offset,
            int cursorOpt) {
        return cursor(contextStart, contextStart + contextLength, offset, cursorOpt);
    }

    @Implementation
    protected int nGetTextRunCursor(long paint, String text, int contextStart, int contextEnd, int dir, int offset,
            int cursorOpt) {
        return cursor(contextStart, contextEnd, offset, cursorOpt);
    }

    private static int cursor(int contextStart, int contextEnd, int offset, int cursorOpt) {
        switch (cursorOpt) {
            case Paint.CURSOR_AFTER: return Math.min(offset + 1, contextEnd);
            case Paint.CURSOR_BEFORE: return Math.max(offset - 1, contextStart);
            default: return offset;
        }
    }

    /**
     * The same for TextPaint (text lines measure with one): named here, as its shadow that an earlier test's
     * configuration looked up through Paint may be kept.
     */
    @Implements(TextPaint.class)
    public static class OfTextPaint extends CharAdvancePaint {
    }
}
