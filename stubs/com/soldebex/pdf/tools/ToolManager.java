/*
 * Stand-in for the PDF SDK's ToolManager (com.soldebex.pdf.tools; the SDK is not served by any registry): the
 * annotation tools of a viewer. The editing tools are not rebuilt, so it keeps no undo history; it only keeps
 * which tool is current.
 */
package com.soldebex.pdf.tools;

public class ToolManager {

    /** The tools a viewer can have; PAN scrolls and zooms the pages. */
    public enum ToolMode {
        PAN, TEXT_SELECT, ANNOT_EDIT, INK_CREATE
    }

    /** A tool of the viewer, known by its mode. */
    public interface Tool {
        ToolMode getToolMode();
    }

    private Tool tool;

    /** The undo history, or null when undo and redo are off, as they are here. */
    public UndoRedoManager getUndoRedoManger() {
        return null;
    }

    /** A tool of the given mode; previous is the tool it replaces (unused here). */
    public Tool createTool(ToolMode mode, Tool previous) {
        return () -> mode;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    /** This stand-in draws no page number indicator, so there is nothing to show or hide. */
    public void setBuiltInPageNumberIndicatorVisible(boolean visible) {
    }
}
