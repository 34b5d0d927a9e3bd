// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.BrightcoveSeekBar (not served by
// any registry): a seek bar that also draws markers (e.g. ad cue points) at given positions.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveSeekBar extends AppCompatSeekBar {
    private final List<Integer> markers = new ArrayList<>();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrightcoveSeekBar(Context context) {
        this(context, null);
    }

    public BrightcoveSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setColor(Color.YELLOW);
    }

    public void addMarker(int position) {
        markers.add(position);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }

    public List<Integer> getMarkers() {
        return new ArrayList<>(markers);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        if (max <= 0) {
            return;
        }
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float half = getResources().getDisplayMetrics().density * 2;
        float centerY = getHeight() / 2f;
        for (int marker : markers) {
            float x = left + width * Math.min(1f, marker / (float) max);
            canvas.drawRect(x - half, centerY - half * 2, x + half, centerY + half * 2, markerPaint);
        }
    }
}
