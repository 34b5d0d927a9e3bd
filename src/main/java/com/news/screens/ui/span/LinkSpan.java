/*
 * A URL span whose underline can be switched off. A null underline flag means the text is
 * underlined.
 */
package com.news.screens.ui.span;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class LinkSpan extends URLSpan {

    private final Boolean underline;

    public LinkSpan(Parcel src, Boolean underline) {
        super(src);
        this.underline = underline;
    }

    public LinkSpan(String url, Boolean underline) {
        super(url);
        this.underline = underline;
    }

    /**
     * Overrides without calling super, so only the underline flag is applied and the link color
     * that URLSpan would set is not. The text keeps the paint's current color.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(underline != null ? underline : true);
    }
}
