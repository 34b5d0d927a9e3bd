package app.document;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.sdf.SDFDoc;

/**
 * Saves a {@link PDFDoc} in place while holding the document lock of the {@link PDFViewCtrl}.<p>
 * The lock is forced if either flag is set, otherwise only tried. It is released after saving.<p>
 */
public abstract class DocOptimizer {

    /**
     * Callback interface used to report a successful save,
     * an exception while saving, or the completion of a
     * save with {@link SDFDoc.SaveMode#REMOVE_UNUSED}.
     */
    public interface OptimizeCallback {
        void onSuccess();
        void onError(Exception exception);
        void onComplete();
    }

    /**
     * No callback fires when the lock is not acquired.
     */
    public static void optimizeDocument(boolean forceLock,
                                        boolean tryTapToZoom,
                                        PDFViewCtrl pdfViewCtrl,
                                        PDFDoc pdfDoc,
                                        ToolManager mToolManager,
                                        OptimizeCallback callbackListener) {
        // Tracks whether the lock was taken, so the finally block releases only a lock this call
        // holds.
        boolean locked = false;
        boolean fullSave = false;

        try {
            locked = DocLockUtil.tryLock(forceLock || tryTapToZoom, pdfViewCtrl);
            if (locked) {
                // The undo snapshot is taken under the lock, before the document is changed by
                // saving.
                if (mToolManager.getUndoRedoManger() != null) {
                    mToolManager.getUndoRedoManger().takeUndoSnapshotForSafety();
                }

                if (pdfDoc.getSDFDoc().isFullSaveRequired()) {
                    pdfDoc.save(pdfDoc.filePath, SDFDoc.SaveMode.REMOVE_UNUSED);
                    // Set only after the save returns without an exception, so onComplete never
                    // follows onError.
                    fullSave = true;
                } else {
                    pdfDoc.save();
                }
                callbackListener.onSuccess();
            }
        } catch (Exception e) {
            callbackListener.onError(e);
        } finally {
            if (locked) {
                DocLockUtil.unlock(pdfViewCtrl);
            }
        }
        // only reported once the document was saved with REMOVE_UNUSED
        if (fullSave) {
            callbackListener.onComplete();
        }
    }

}
