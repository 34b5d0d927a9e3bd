// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.CatalogError (not served by any registry).
package com.brightcove.player.edge;

public class CatalogError {
    private final String message;
    private final String catalogErrorCode;
    private final String catalogErrorSubcode;
    private final Throwable throwable;

    public CatalogError(String message, String catalogErrorCode, String catalogErrorSubcode, Throwable throwable) {
        this.message = message != null ? message : "";
        this.catalogErrorCode = catalogErrorCode != null ? catalogErrorCode : "";
        this.catalogErrorSubcode = catalogErrorSubcode != null ? catalogErrorSubcode : "";
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public String getCatalogErrorCode() {
        return catalogErrorCode;
    }

    public String getCatalogErrorSubcode() {
        return catalogErrorSubcode;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "CatalogError{" + catalogErrorCode + "/" + catalogErrorSubcode + ": " + message + "}";
    }
}
