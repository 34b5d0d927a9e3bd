/*
 * Stand-in for the MuPDF document core (com.artifex.mupdf.android), written from the reader's calls: it reads
 * the PDF's pages with PDFBox and draws the pages of one view, a single page or a spread of two, with Android's
 * PdfRenderer (opened at the first draw).
 */
package com.artifex.mupdf.android;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class SmediaMuPDFCore {
    private final File file;
    private final int pageCount;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int displayPages = 1;

    public SmediaMuPDFCore(String filePath) throws Exception {
        file = new File(filePath);
        try (PDDocument document = Loader.loadPDF(file)) {
            pageCount = document.getNumberOfPages();
        }
    }

    public int countPages() {
        return pageCount;
    }

    public int getDisplayPages() {
        return displayPages;
    }

    public void setDisplayPages(int displayPages) {
        this.displayPages = displayPages;
    }

    /**
     * Draws view viewIndex: page viewIndex with one page a view; with two, view 0 is the first page alone and
     * view i the pages 2i-1 and 2i side by side. Each page is fitted into its half (or the whole) of the bitmap.
     */
    public synchronized Bitmap drawView(int viewIndex, int width, int height) {
        if (renderer == null) {
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        int first = displayPages == 1 || viewIndex == 0 ? viewIndex : viewIndex * 2 - 1;
        int last = displayPages == 1 || viewIndex == 0 ? first : Math.min(first + 1, countPages() - 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        int slotWidth = width / displayPages;
        for (int p = first; p <= last; p++) {
            PdfRenderer.Page page = renderer.openPage(p);
            // The first page of a spread view stands alone, in the middle.
            int slotLeft = displayPages == 1 ? 0 : viewIndex == 0 ? slotWidth / 2 : (p - first) * slotWidth;
            float scale = Math.min(slotWidth / (float) page.getWidth(), height / (float) page.getHeight());
            float left = slotLeft + (slotWidth - page.getWidth() * scale) / 2;
            float top = (height - page.getHeight() * scale) / 2;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(left, top);
            page.render(bitmap, new Rect(slotLeft, 0, slotLeft + slotWidth, height), matrix,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
        }
        return bitmap;
    }

    public synchronized void onDestroy() {
        if (renderer == null) {
            return;
        }
        renderer.close();
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
