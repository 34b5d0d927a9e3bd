/*
 * Stand-in for the PDF SDK's UndoRedoManager (com.soldebex.pdf.tools; the SDK is not served by any registry): the
 * undo history of the annotation tools.
 */
package com.soldebex.pdf.tools;

public interface UndoRedoManager {

    /** Records the document's state before it is written, so the change can still be undone. */
    void takeUndoSnapshotForSafety();
}
