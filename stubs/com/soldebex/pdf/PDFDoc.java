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
    public final String filePath;

    private final PDDocument document;

    /** A new, empty document. */
    public PDFDoc() {
        filePath = null;
        document = new PDDocument();
    }

    public PDFDoc(String filepath) throws PDFNetException {
        try {
            document = Loader.loadPDF(new File(filepath));
        } catch (IOException ex) {
            throw new PDFNetException("cannot read " + filepath, ex);
        }
        filePath = filepath;
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public SDFDoc getSDFDoc() {
        return new SDFDoc(document.getDocument());
    }

    /** Saves to path; progress names nothing here, no progress is reported. */
    public void save(String path, SDFDoc.SaveMode mode, String progress) throws PDFNetException {
        save(path, mode);
    }

    /**
     * Saves to path: INCREMENTAL appends what changed to the document's original bytes, REMOVE_UNUSED writes the
     * objects still reachable from the document's trailer, anew.
     */
    public void save(String path, SDFDoc.SaveMode mode) throws PDFNetException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            if (mode == SDFDoc.SaveMode.INCREMENTAL) {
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
    public void save() throws PDFNetException {
        save(filePath, SDFDoc.SaveMode.INCREMENTAL);
    }
}
