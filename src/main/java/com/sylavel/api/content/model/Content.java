package com.sylavel.api.content.model;

import java.io.Serializable;

/**
 * One item of content (story, image, video, HTML paragraph, embed ...), told apart by its type.
 */
public interface Content extends Serializable {

    String getId();

    ContentType getContentType();

    void setContentType(ContentType contentType);

    String getOriginalSource();
}
