package com.sollario.reader_sdk.component.reader.pdf;

import com.soldebex.pdf.tools.ToolManager;

/**
 * The tool manager of the reader's PDF view; the view's screen listens to its gestures through
 * mPdfChangeListener.
 */
public class PSToolManager extends ToolManager {

    public PdfChangeListener mPdfChangeListener;
    protected final PSPdfViewCtrl mPdfViewCtrl;

    public PSToolManager(PSPdfViewCtrl pdfViewCtrl) {
        mPdfViewCtrl = pdfViewCtrl;
    }
}
