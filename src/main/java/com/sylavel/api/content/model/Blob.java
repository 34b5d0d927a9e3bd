package com.sylavel.api.content.model;

/**
 * A blob of content in a feed that the app shows no view for.
 */
public class Blob extends AbstractContent {

    public Blob() {
        setContentType(ContentType.BLOB);
    }
}
