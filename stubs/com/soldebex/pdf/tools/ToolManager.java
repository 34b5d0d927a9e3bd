/*
 * Stand-in for the PDF SDK's ToolManager (com.soldebex.pdf.tools; the SDK is not served by any registry): the
 * annotation tools of a viewer. The editing tools are not rebuilt, so it keeps no undo history.
 */
package com.soldebex.pdf.tools;

public class ToolManager {

    /** The undo history, or null when undo and redo are off, as they are here. */
    public UndoRedoManager getUndoRedoManger() {
        return null;
    }
}
