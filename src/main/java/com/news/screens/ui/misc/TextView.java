/*
 * Extends AppCompatTextView with a force-ellipsize flag, a selection workaround on touch and
 * automatic link handling for text with clickable spans. The flag is read from the forceEllipsize
 * XML attribute, with the injected app config supplying the default. Only the two-argument
 * constructor injects appConfig and reads the attribute; the other constructors leave the flag
 * false and appConfig unset.
 */
package com.news.screens.ui.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.news.screens.R;
import com.news.screens.SKAppConfig;
import com.news.screens.di.HasScreenKitComponent;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.util.extensions.TextViewKt;
import com.news.screens.util.styles.TextStyleHelper;

import java.util.Map;

import javax.inject.Inject;

public class TextView extends AppCompatTextView {

    @Inject
    SKAppConfig appConfig;
    /**
     * Only records whether callers should apply forceEllipsize; the view itself never acts on it.
     */
    private boolean forceEllipsize;

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((HasScreenKitComponent) context.getApplicationContext()).getScreenKitComponent().inject(this);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
        try {
            forceEllipsize = array.getBoolean(R.styleable.TextView_forceEllipsize, appConfig.getForceEllipsize());
        } finally {
            array.recycle();
        }
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs before every touch on versions below P.
     */
    private void prePOutOfBoundsSelectionWorkaround() {
        // Removes an out-of-bounds selection on spannable text.
        // Used in onTouchEvent for versions older than Build.VERSION_CODES.P
        if (getText() instanceof Spannable) {
            int selectionEnd = getSelectionEnd();
            // Example: start 3, end -1 → selection removed; no selection (both -1) → start is not
            // greater, so nothing changes.
            if (selectionEnd < 0 && getSelectionStart() > selectionEnd) {
                Selection.removeSelection((Spannable) getText());
            }
        }
    }

    /**
     * Delegates to TextViewKt.applyMaxLineEllipsize with the given style inputs, whether or not
     * the flag is set.
     */
    public void forceEllipsize(Text text, TextStyleHelper textStyleHelper, float textSizeScale, Map<String, ColorStyle> colorStyles) {
        TextViewKt.applyMaxLineEllipsize(this, text, textStyleHelper, textSizeScale, colorStyles);
    }

    public boolean isForceEllipsize() {
        return forceEllipsize;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isTextSelectable() && isEnabled()) {
            // Toggle the enabled state once for selectable text.
            setEnabled(false);
            setEnabled(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            prePOutOfBoundsSelectionWorkaround();
        }
        return super.onTouchEvent(event);
    }

    public void setForceEllipsize(boolean forceEllipsize) {
        this.forceEllipsize = forceEllipsize;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Text with clickable spans needs a link movement method to respond to taps.
        if (text instanceof Spanned &&
                ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
