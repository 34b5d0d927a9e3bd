package com.sylavel.api.content.json;

import com.google.gson.JsonDeserializer;
import com.sylavel.api.content.model.ContentType;

/**
 * Utility to provide the correct deserializer based on the content type.  Some content type
 * deserializers are used for multiple types - for example, image_gallery, video, recipe are all
 * deserialized as news stories.
 */
public abstract class ContentDeserializerFactory {

    /**
     * Returns a new deserializer on every call, and the first matching branch wins.
     * NewsStoryDeserializer serves news stories, galleries, videos and recipes, and can return a
     * RecipeContent.
     */
    public static JsonDeserializer forContentType(ContentType contentType){
        if (contentType == ContentType.NEWS_STORY || contentType == ContentType.IMAGE_GALLERY){
            return new NewsStoryDeserializer();
        }else if (contentType == ContentType.VIDEO || contentType == ContentType.RECIPE) {
            return new NewsStoryDeserializer();
        }else if (contentType == ContentType.IMAGE){
            return new ImageDeserializer();
        }else if (contentType == ContentType.VIDEO){
            return new VideoDeserializer();
        }else if (contentType == ContentType.IFRAME) {
            return new IframeDeserializer();
        }else if (contentType == ContentType.COLLECTION){
            return new CollectionDeserializer();
        }else if (contentType == ContentType.HTML){
            return new HTMLDeserializer();
        }else if (contentType == ContentType.ANIMATION){
            return new AnimationDeserializer();
        }else if (contentType == ContentType.CUSTOM) {
            return new CustomDeserializer();
        }
        // Any other type, and a null contentType, falls through to ContentOtherDeserializer.
        return new ContentOtherDeserializer();
    }
}
