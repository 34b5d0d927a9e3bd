/*
 * Stand-in for the PDF SDK's PDFNetException (com.soldebex.common; the SDK is not served by any registry): what a
 * document call throws when the document cannot be read, locked or written.
 */
package com.soldebex.common;

public class PDFNetException extends Exception {

    public PDFNetException(String message, Throwable cause) {
        super(message, cause);
    }
}
