/*
 * Stand-in for the reader's PDF view (PSPdfViewCtrl, the reader's form of the PDF SDK's PDFViewCtrl, a renderer that
 * no registry serves): a View that fetches the PDF at a URL into a cache file, holds it as a PDFDoc and draws its
 * current page, fitted into the view, with Android's PdfRenderer. It neither zooms, scrolls nor keeps thumbnails,
 * so those settings are taken and not used.
 */
package com.sollario.reader_sdk.component.reader.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public class PSPdfViewCtrl extends View {

    private static final String TAG = "PSPdfViewCtrl";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<PDFViewCtrl.DocumentLoadListener> loadListeners = new CopyOnWriteArrayList<>();
    private PDFDoc doc;
    private File file;
    private int currentPage;
    private Bitmap bitmap;
    private ToolManager toolManager;

    public PSPdfViewCtrl(Context context) {
        super(context);
    }

    public PSPdfViewCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The open document, or null until one has loaded. */
    public PDFDoc getDoc() {
        return doc;
    }

    /** The page shown, counted from 1; 0 while no document is open. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return doc != null ? doc.getPageCount() : 0;
    }

    /**
     * Fetches the PDF at url on a worker into cacheFile (or a file of the app's cache dir) and opens it at its
     * first page; the load listeners hear it on the main thread. A failed fetch is logged and leaves the view
     * empty. password and options are not used.
     */
    public void openUrlAsync(String url, String cacheFile, String password, Object options) {
        File target = cacheFile != null ? new File(cacheFile)
                : new File(getContext().getCacheDir(), "pdfviewctrl/" + Integer.toHexString(url.hashCode()) + ".pdf");
        new Thread(() -> {
            try {
                fetch(url, target);
                PDFDoc loaded = new PDFDoc(target.getPath());
                mainHandler.post(() -> show(loaded, target));
            } catch (Exception e) {
                Log.e(TAG, "cannot open " + url, e);
            }
        }, TAG).start();
    }

    private static void fetch(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void show(PDFDoc loaded, File from) {
        doc = loaded;
        file = from;
        currentPage = 1;
        purgeMemory();
        invalidate();
        for (PDFViewCtrl.DocumentLoadListener listener : loadListeners) {
            listener.onDocumentLoaded();
        }
    }

    public void addDocumentLoadListener(PDFViewCtrl.DocumentLoadListener listener) {
        loadListeners.add(listener);
    }

    public void removeDocumentLoadListener(PDFViewCtrl.DocumentLoadListener listener) {
        loadListeners.remove(listener);
    }

    /** Drops the drawn page; it is drawn again when next shown. */
    public void purgeMemory() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void setToolManager(ToolManager toolManager) {
        this.toolManager = toolManager;
    }

    /** The colour around the page; transparent leaves the view's background clear. */
    public void setClientBackgroundColor(int r, int g, int b, boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.rgb(r, g, b));
    }

    public void setupThumbnails(boolean useEmbedded, boolean generateAtRuntime, boolean usePersistentCache,
                                int thumbMaxSideLength, long maxAbsoluteCacheSize, double maxPercentageCacheSize) {
    }

    public void setPageSpacing(int horizColSpace, int vertColSpace, int horizPad, int vertPad) {
    }

    public void setZoomLimits(PDFViewCtrl.ZoomLimitMode mode, double min, double max) {
    }

    public void setRenderedContentCacheSize(long maxBytes) {
    }

    public void setLongPressEnabled(boolean enabled) {
    }

    public void setAntiAliasing(boolean enabled) {
    }

    public void setImageSmoothing(boolean enabled) {
    }

    public void setCaching(boolean enabled) {
    }

    public void setDirectionalLockEnabled(boolean enabled) {
    }

    public void setAllowDoubleTapZoom(boolean allow) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        purgeMemory();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null && file != null && getWidth() > 0 && getHeight() > 0) {
            bitmap = drawPage(currentPage - 1, getWidth(), getHeight());
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    private Bitmap drawPage(int index, int width, int height) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor);
             PdfRenderer.Page page = renderer.openPage(index)) {
            Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawn.eraseColor(Color.WHITE);
            float scale = Math.min(width / (float) page.getWidth(), height / (float) page.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - page.getWidth() * scale) / 2, (height - page.getHeight() * scale) / 2);
            page.render(drawn, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return drawn;
        } catch (IOException e) {
            Log.e(TAG, "cannot draw page " + (index + 1) + " of " + file, e);
            return null;
        }
    }
}
