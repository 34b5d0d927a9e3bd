/*
 * Stand-in for MuPDF's PageView (com.artifex.mupdf.android), written from the reader's calls: one view of the
 * document, drawn by the core into a bitmap of the view's size. Subclasses tell which article or page segment
 * lies under a rect.
 */
package com.artifex.mupdf.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.dorvinor.smediapdf.model.Article;
import com.dorvinor.smediapdf.model.PageSegment;

public abstract class PageView extends View {
    protected final SmediaMuPDFCore core;
    private int page;
    private Bitmap bitmap;

    public PageView(Context context, SmediaMuPDFCore core) {
        super(context);
        this.core = core;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        if (bitmap != null && page == this.page) {
            return;
        }
        this.page = page;
        releaseBitmaps();
        invalidate();
    }

    public void releaseBitmaps() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        releaseBitmaps();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null && getWidth() > 0 && getHeight() > 0) {
            bitmap = core.drawView(page, getWidth(), getHeight());
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    public abstract Article getArticleIdByRect(Rect rect);

    public abstract PageSegment getPageSegmentByRect(Rect rect);
}
