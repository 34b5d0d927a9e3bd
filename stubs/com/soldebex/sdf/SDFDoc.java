/*
 * Stand-in for the PDF SDK's SDFDoc (com.soldebex.sdf; the SDK is not served by any registry): the object layer of a
 * PDFDoc, here the Apache PDFBox COSDocument behind it.
 */
package com.soldebex.sdf;

import org.apache.pdfbox.cos.COSDocument;

public class SDFDoc {

    /** How a document is written: a full rewrite of the objects still in use, or an update appended to the file. */
    public enum SaveMode {
        REMOVE_UNUSED,
        INCREMENTAL
    }

    private final COSDocument cosDocument;

    public SDFDoc(COSDocument cosDocument) {
        this.cosDocument = cosDocument;
    }

    /**
     * Whether the document can only be saved in full: one that was not read from a file has no cross-reference
     * section that an incremental update could follow.
     */
    public boolean isFullSaveRequired() {
        return cosDocument.getStartXref() == 0;
    }
}
