package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

/**
 * A collection in a story's body, such as an image gallery, shown by its cover image and opened
 * through its link.
 */
public class CollectionType extends ContentCollection {

    private String subtype;
    private String link;
    @SerializedName("collection_image")
    private Image collectionImage;

    public String getSubtype() {
        return subtype;
    }

    public String getLink() {
        return link;
    }

    public Image getCollectionImage() {
        return collectionImage;
    }
}
