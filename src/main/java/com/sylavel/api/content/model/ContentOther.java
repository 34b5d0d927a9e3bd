package com.sylavel.api.content.model;

/**
 * Content of type OTHER, with the common fields only.
 */
public class ContentOther extends AbstractContent {

    public ContentOther() {
        setContentType(ContentType.OTHER);
    }
}
