package com.sylavel.api.content.model;

/**
 * Content of type IFRAME, with the common fields only.
 */
public class IFrame extends AbstractContent {

    public IFrame() {
        setContentType(ContentType.IFRAME);
    }
}
