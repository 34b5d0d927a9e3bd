/*
 * Lets a style helper write into a shadow text field instead of the view, then measures the styled
 * result as PrecomputedTextCompat on a caller-supplied executor and sets it on the UI thread.
 * setTextAsync has to run on the UI thread, and the view's Context must be an Activity because
 * results are posted back through it. A generation counter drops results from older calls.
 */
package com.news.screens.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;

import com.news.screens.models.styles.ColorStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.util.styles.TextStyleHelper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

public class AsyncTextView extends TextView {

    private Context context;
    /**
     * True only while the helper runs; getText, length and setText then read and write
     * asyncModeText.
     */
    private boolean asyncMode = false;
    private volatile CharSequence asyncModeText = "";
    /**
     * Incremented for each setTextAsync call so that only the latest queued result is applied.
     */
    private volatile int asyncGeneration = 0;

    public AsyncTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AsyncTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AsyncTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public CharSequence getText() {
        if (asyncMode) {
            return asyncModeText;
        }
        return super.getText();
    }

    @Override
    public int length() {
        if (asyncMode) {
            return asyncModeText.length();
        }
        return super.length();
    }

    @Override
    public void setText(CharSequence text, android.widget.TextView.BufferType type) {
        if (asyncMode) {
            asyncModeText = text;
        } else {
            super.setText(text, type);
        }
    }

    public void setTextAsync(Text rawText, TextStyleHelper textStyleHelper, float rtl, Executor executor, Map<String, ColorStyle> colorStyleMap) {

        asyncModeText = rawText.getText();
        asyncMode = true;
        textStyleHelper.applyToTextView(this, rawText, rtl, colorStyleMap);
        asyncMode = false;

        // These are read after the helper has run, so they reflect the view's settings at that
        // point.
        PrecomputedTextCompat.Params params = this.getTextMetricsParamsCompat();
        final CharSequence styledText = asyncModeText;
        // If calls A then B get generations 1 and 2, A's result reaches the UI thread when
        // asyncGeneration is already 2, so it is dropped.
        final int generation = ++asyncGeneration;

        // The weak reference lets the view be collected while work is queued; both the background
        // step and the UI step return early if it has been.
        WeakReference<AppCompatTextView> weakTextView = new WeakReference<>(this);

        executor.execute(() -> {
            AppCompatTextView validTv = weakTextView.get();
            if (validTv == null) {
                return;
            }
            // Uses the styled text captured for this call, so a later call cannot replace it.
            PrecomputedTextCompat precomputedAsyncText = PrecomputedTextCompat.create(styledText, params);
            ((Activity) context).runOnUiThread(() -> {
                AppCompatTextView ui = weakTextView.get();
                if (ui == null || generation != asyncGeneration) {
                    return;
                }
                ui.setText(precomputedAsyncText);
                // Runs only after the precomputed text is set, using this call's arguments.
                forceEllipsize(rawText, textStyleHelper, rtl, colorStyleMap);
            });
        });
    }
}
