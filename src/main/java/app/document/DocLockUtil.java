/*
 * Acquires and releases the document lock of a PDFViewCtrl. A forced request locks outright, while
 * an unforced one returns whether docTryLock(500) got the lock. A PDFNetException is sent to
 * analytics and reported as not locked. Callers unlock only after a true result.
 */
package app.document;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.utils.AnalyticsHandlerAdapter;
import com.soldebex.pdf.utils.Logger;

abstract class DocLockUtil {
    public static final String TAG = "o40.a";

    public static boolean tryLock(boolean force, PDFViewCtrl pdfViewCtrl) {
        // With no view or no document nothing is locked, and false tells callers not to unlock.
        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            return false;
        }
        try {
            if (force) {
                Logger.INSTANCE.LogD(TAG, "PDFDoc FORCE LOCK");
                pdfViewCtrl.docLock(true);
                return true;
            }
            Logger.INSTANCE.LogD(TAG, "PDFDoc TRY LOCK");
            return pdfViewCtrl.docTryLock(500);
        } catch (PDFNetException e) {
            AnalyticsHandlerAdapter.getInstance().sendException(e);
            return false;
        }
    }

    public static void unlock(PDFViewCtrl pdfViewCtrl) {
        if (pdfViewCtrl == null) {
            return;
        }
        pdfViewCtrl.docUnlock();
    }

}
