/*
 * Stand-in for the PDF SDK's PDFDoc (com.soldebex.pdf; the SDK is not served by any registry): a PDF document read
 * and written through Apache PDFBox. Saves go to memory first, so the file the document was read from can be
 * overwritten.
 */
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.SDFDoc;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PDFDoc {

    /** Path of the file the document was read from; null for a new document. */
    public final String e;

    private final PDDocument document;

    /** A new, empty document. */
    public PDFDoc() {
        e = null;
        document = new PDDocument();
    }

    public PDFDoc(String filepath) throws PDFNetException {
        try {
            document = Loader.loadPDF(new File(filepath));
        } catch (IOException ex) {
            throw new PDFNetException("cannot read " + filepath, ex);
        }
        e = filepath;
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public SDFDoc f0() {
        return new SDFDoc(document.getDocument());
    }

    /** Saves to path; progress names nothing here, no progress is reported. */
    public void K1(String path, SDFDoc.a_2 mode, String progress) throws PDFNetException {
        G1(path, mode);
    }

    /**
     * Saves to path: INCREMENTAL appends what changed to the document's original bytes, REMOVE_UNUSED writes the
     * objects still reachable from the document's trailer, anew.
     */
    public void G1(String path, SDFDoc.a_2 mode) throws PDFNetException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            if (mode == SDFDoc.a_2.INCREMENTAL) {
                document.saveIncremental(bytes);
            } else {
                document.save(bytes);
            }
            try (OutputStream out = new FileOutputStream(path)) {
                bytes.writeTo(out);
            }
        } catch (IOException | IllegalStateException ex) {
            throw new PDFNetException("cannot save to " + path, ex);
        }
    }

    /** Saves the document incrementally to the file it was read from. */
    public void D1() throws PDFNetException {
        G1(e, SDFDoc.a_2.INCREMENTAL);
    }
}
