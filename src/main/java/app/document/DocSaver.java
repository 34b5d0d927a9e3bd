package app.document;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.AnalyticsHandlerAdapter;
import com.soldebex.pdf.utils.Utils;
import com.soldebex.sdf.SDFDoc;

import java.io.File;

/**
 * Saves the pdf to the {@link File} file using {@link PDFDoc#save(String, SDFDoc.SaveMode, String)},
 * either with {@link SDFDoc.SaveMode#REMOVE_UNUSED} or with {@link SDFDoc.SaveMode#INCREMENTAL}.<p>
 * The lock is forced if either flag is set, otherwise only tried. It is released after saving.<p>
 */
public abstract class DocSaver {

    /**
     * Callback interface used to report a successful save,
     * an exception while saving, or the completion of a
     * save with {@link SDFDoc.SaveMode#REMOVE_UNUSED}.
     */
    public interface SaveCallback {
        void onSuccess();
        void onError(Exception exception);
        void onComplete();
    }

    /**
     * A null file, or a path rejected by the check below, returns without any callback. whichFile
     * only appears in the reported message.
     */
    public static void saveToFile(boolean forceSave,
                                  boolean saveAs,
                                  int whichFile,
                                  File file,
                                  PDFViewCtrl pdfViewCtrl,
                                  PDFDoc pdfDoc,
                                  ToolManager mToolManager,
                                  SaveCallback callbackListener) {

        if (file == null || Utils.isNullOrEmpty(file.getAbsolutePath())) {
            return;
        }

        boolean locked = false;

        try {
            // Returns without any callback when the lock is not acquired.
            locked = DocLockUtil.tryLock(forceSave || saveAs, pdfViewCtrl);
            if (locked) {
                // This is only reported. The save still goes ahead with the given pdfDoc.
                if (pdfViewCtrl != null && pdfViewCtrl.getDoc() == null) {
                    Exception exception = new Exception("doc from PdfViewCtrl is null while we lock the document!" +
                            (pdfDoc == null ? "" : " and the mPdfDoc is not null!") +
                            " | source: " + whichFile);
                    AnalyticsHandlerAdapter.getInstance().sendException(exception);
                }
                if (mToolManager.getUndoRedoManger() != null) {
                    mToolManager.getUndoRedoManger().takeUndoSnapshotForSafety();
                }

                if (pdfDoc.getSDFDoc().isFullSaveRequired()) {
                    pdfDoc.save(file.getAbsolutePath(),
                            SDFDoc.SaveMode.REMOVE_UNUSED, null);
                    // Here onComplete fires before onSuccess, and both fire while the lock is
                    // held. This is the reverse of DocOptimizer.
                    callbackListener.onComplete();
                } else {
                    pdfDoc.save(file.getAbsolutePath(), SDFDoc.SaveMode.INCREMENTAL, null);
                }
                callbackListener.onSuccess();
            }
        } catch (Exception e) {
            // If the save throws, onSuccess is skipped. onComplete is also skipped unless the
            // exception is thrown after it was called.
            callbackListener.onError(e);
        } finally {
            if (locked) {
                DocLockUtil.unlock(pdfViewCtrl);
            }
        }
    }
}
