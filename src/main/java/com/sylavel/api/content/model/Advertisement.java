package com.sylavel.api.content.model;

/**
 * An ad slot in a feed.
 */
public class Advertisement extends AbstractContent {

    public Advertisement() {
        setContentType(ContentType.AD);
    }
}
