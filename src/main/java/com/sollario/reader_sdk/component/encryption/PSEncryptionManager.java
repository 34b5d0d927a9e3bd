package com.sollario.reader_sdk.component.encryption;

/**
 * Key look-up for encrypted replica pages. The page GUID is read from the page image URL and the
 * key is derived from it; the derivation (and the manager that decrypts) is not in this tree yet,
 * so asking for a key fails and the image load reports the error.
 */
public final class PSEncryptionManager {

    private PSEncryptionManager() {
    }

    /**
     * The page GUID in a page image URL: its last path segment without an extension.
     */
    public static String getPageGuidFromUri(String url) {
        String segment = android.net.Uri.parse(url).getLastPathSegment();
        if (segment == null) {
            return null;
        }
        int dot = segment.indexOf('.');
        return dot > 0 ? segment.substring(0, dot) : segment;
    }

    public static String getDecryptionKey(String pageGuid) {
        throw new UnsupportedOperationException("No decryption key scheme for page " + pageGuid);
    }
}
