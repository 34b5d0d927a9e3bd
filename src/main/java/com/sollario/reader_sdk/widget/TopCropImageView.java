package com.sollario.reader_sdk.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, with cropping on, fills its bounds with the image scaled to cover them and
 * keeps the image's top edge (a cover shows its masthead); cropping off leaves the scale type as
 * set.
 */
public class TopCropImageView extends AppCompatImageView {

    private boolean mCroppingEnabled = true;

    public TopCropImageView(Context context) {
        super(context);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCroppingEnabled(boolean enabled) {
        mCroppingEnabled = enabled;
        if (enabled) {
            setScaleType(ScaleType.MATRIX);
        }
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        final boolean changed = super.setFrame(l, t, r, b);
        final Drawable drawable = getDrawable();
        if (mCroppingEnabled && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            final float scale = Math.max((float) (r - l) / drawable.getIntrinsicWidth(),
                    (float) (b - t) / drawable.getIntrinsicHeight());
            final Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
