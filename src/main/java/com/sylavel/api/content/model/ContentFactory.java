/*
 * Turns a ContentType into a new, empty instance of the Content class that matches it, so callers
 * can pick the concrete model class from the type alone.
 */
package com.sylavel.api.content.model;

import com.sylavel.api.content.json.Animation;

public class ContentFactory {


    /**
     * Compares with ==, so a null argument matches no branch and throws. PROMO, BLOB,
     * UNCLASSIFIED, COMPONENT, CATEGORY, AUTHOR and AD also reach the final throw.
     */
    public static Content createContent(ContentType ct) {
        if (ct == ContentType.NEWS_STORY) {
            return new NewsStory();
        } else if (ct == ContentType.IMAGE_GALLERY) {
            return new ImageGallery();
        } else if (ct == ContentType.IMAGE) {
            return new Image();
        } else if (ct == ContentType.VIDEO) {
            return new Video();
        } else if (ct == ContentType.COLLECTION) {
            return new ContentCollection();
        } else if (ct == ContentType.IFRAME) {
            return new IFrame();
        } else if (ct == ContentType.OTHER) {
            return new ContentOther();
        } else if (ct == ContentType.HTML) {
            return new HTMLText();
        } else if (ct == ContentType.CUSTOM) {
            return new Custom();
        }else if (ct == ContentType.ANIMATION) {
            // ANIMATION is the one case built from the json package rather than model.
            return new Animation();
        } else if (ct == ContentType.RECIPE) {
            return new RecipeContent();
        } else {
            throw new UnknownContentTypeException("Unrecognized content type");
        }
    }


}
