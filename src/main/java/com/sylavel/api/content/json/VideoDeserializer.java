/*
 * Builds a Video from a flat JSON object, reading title, description, caption, accessType, image,
 * duration, originId and originalSource as required members and aspectRatio as an optional one.
 * Unlike parseVideo in NewsStoryDeserializer, it skips ContentDeserializer and reads originId from
 * the same object. A missing required member makes the chained get call throw
 * NullPointerException.
 */
package com.sylavel.api.content.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylavel.api.content.model.ContentFactory;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.Video;

import java.lang.reflect.Type;

public class VideoDeserializer implements JsonDeserializer<Video> {
    @Override
    public Video deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        final Video video = (Video) ContentFactory.createContent(ContentType.VIDEO);
            video.setVideoTitle(jsonObject.get("title").getAsString());
            video.setVideoDescription(jsonObject.get("description").getAsString());
            video.setCaption(jsonObject.get("caption").getAsString());
            video.setVideoAccessType(jsonObject.get("accessType").getAsString());
            // The image string becomes both the thumbnail Image link and thumbnailLink, so the two
            // always match.
            Image image = new Image();
            image.setLink(jsonObject.get("image").getAsString());
            video.setThumbnailImage(image);
            if (jsonObject.has("aspectRatio")) {
                video.setAspectRatio(jsonObject.get("aspectRatio").getAsString());
            }
            video.setThumbnailLink(jsonObject.get("image").getAsString());
            video.setDuration(jsonObject.get("duration").getAsInt());
            video.setOriginId(jsonObject.get("originId").getAsString());
            video.setDuration(jsonObject.get("duration").getAsInt());
            video.setOriginalSource(jsonObject.get("originalSource").getAsString());
            return video;
    }
}
