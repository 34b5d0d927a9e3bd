/*
 * Stand-in for the PDF SDK's PDFViewCtrl (com.soldebex.pdf; the SDK is not served by any registry): the viewer's
 * document and its write lock. It renders nothing.
 */
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class PDFViewCtrl {

    /** Told when a document the viewer opened has finished loading. */
    public interface DocumentLoadListener {
        void onDocumentLoaded();
    }

    /** How zoom limits are read: RELATIVE ones are multiples of the page's fitted scale. */
    public enum ZoomLimitMode {
        NONE, ABSOLUTE, RELATIVE
    }

    private final ReentrantLock docLock = new ReentrantLock();
    private PDFDoc doc;

    public PDFDoc getDoc() {
        return doc;
    }

    public void setDoc(PDFDoc doc) {
        this.doc = doc;
    }

    /** Waits for the document's write lock; this viewer runs no render threads to cancel. */
    public void docLock(boolean cancelThreads) throws PDFNetException {
        docLock.lock();
    }

    /** Takes the document's write lock if it is free within milliseconds. */
    public boolean docTryLock(int milliseconds) throws PDFNetException {
        try {
            return docLock.tryLock(milliseconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            throw new PDFNetException("interrupted while waiting for the document lock", ex);
        }
    }

    public void docUnlock() {
        docLock.unlock();
    }
}
