/*
 * Copies the keys that every content kind shares from a Gson JsonObject onto a model that already
 * exists, and for a Video its video keys as well. populateCommonFields is the entry point: it sets
 * each field only where isPresent finds a non-null value, passes a Video on to
 * populateVideoFields, and returns the object it was given. Date keys go through readDate.
 * ContentDeserializer calls it right after ContentFactory creates the model.
 */
package com.sylavel.api.content.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Video;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fills the fields that every kind of content shares from its JSON object; absent keys leave a
 * field as it is.
 */
public class AbstractContentDeserializationHelper {

    /**
     * The content is changed in place; a key that is absent or JSON null keeps what the model
     * already holds, such as the type its constructor set.
     */
    public static AbstractContent populateCommonFields(AbstractContent content, JsonObject jsonObject) {
        if (isPresent(jsonObject, "id"))
            content.setId(jsonObject.get("id").getAsString());
        if (isPresent(jsonObject, "content_type")) {
            // The name is upper-cased before lookup, so "video" and "VIDEO" match alike; when
            // getInstance returns null the type already set is kept.
            ContentType contentType = ContentType.getInstance(jsonObject.get("content_type").getAsString().toUpperCase());
            if (contentType != null)
                content.setContentType(contentType);
        }
        if (isPresent(jsonObject, "originalSource"))
            content.setOriginalSource(jsonObject.get("originalSource").getAsString());
        if (isPresent(jsonObject, "originId"))
            content.setOriginId(jsonObject.get("originId").getAsString());
        if (isPresent(jsonObject, "date_updated"))
            content.setDateUpdated(readDate(jsonObject.get("date_updated")));
        if (isPresent(jsonObject, "date_custom"))
            content.setDateCustom(readDate(jsonObject.get("date_custom")));
        // The TypeToken keeps the list's element type through erasure, so Gson builds
        // AuthorProfile objects instead of generic maps.
        if (isPresent(jsonObject, "authors_profiles"))
            content.setAuthorsProfiles(new Gson().<List<AbstractContent.AuthorProfile>>fromJson(
                    jsonObject.get("authors_profiles"),
                    new TypeToken<List<AbstractContent.AuthorProfile>>() {}.getType()));
        if (content instanceof Video)
            populateVideoFields((Video) content, jsonObject);
        return content;
    }

    /**
     * The fields a video carries besides its player data: where it is shared and credited, the
     * related link under it, and whether its comments are open.
     */
    private static void populateVideoFields(Video video, JsonObject jsonObject) {
        if (isPresent(jsonObject, "capiId"))
            video.setCapiId(jsonObject.get("capiId").getAsString());
        if (isPresent(jsonObject, "origin"))
            video.setOrigin(jsonObject.get("origin").getAsString());
        if (isPresent(jsonObject, "shareLink"))
            video.setShareLink(jsonObject.get("shareLink").getAsString());
        if (isPresent(jsonObject, "creditedSource"))
            video.setCreditedSource(jsonObject.get("creditedSource").getAsString());
        if (isPresent(jsonObject, "videoTypes"))
            video.setVideoTypes(jsonObject.get("videoTypes").getAsString());
        if (isPresent(jsonObject, "ctaRelatedLinkTxt"))
            video.setCtaRelatedLinkTxt(jsonObject.get("ctaRelatedLinkTxt").getAsString());
        if (isPresent(jsonObject, "ctaRelatedLinkURL"))
            video.setCtaRelatedLinkURL(jsonObject.get("ctaRelatedLinkURL").getAsString());
        // A string value is parsed by text: "true" gives true, and any other string, such as "1",
        // gives false.
        if (isPresent(jsonObject, "commentsAllowed"))
            video.setCommentsAllowed(jsonObject.get("commentsAllowed").getAsBoolean());
        if (isPresent(jsonObject, "comments_shown"))
            video.setCommentsShown(jsonObject.get("comments_shown").getAsBoolean());
    }

    /**
     * A date given as a string, or nested as {"date": {"date": ...}} the way date_live is.
     */
    private static String readDate(JsonElement element) {
        // For {"date": {"date": "x"}} this returns "x"; an object without a nested date object, or
        // with a null inner date, gives null.
        if (element.isJsonObject()) {
            JsonElement outer = element.getAsJsonObject().get("date");
            if (outer != null && outer.isJsonObject()) {
                JsonElement inner = outer.getAsJsonObject().get("date");
                return inner == null || inner.isJsonNull() ? null : inner.getAsString();
            }
            return null;
        }
        // A primitive is returned as its string form, so a number becomes its digits.
        return element.getAsString();
    }

    /**
     * Treats a missing key and an explicit JSON null alike, so neither one overwrites a field.
     */
    private static boolean isPresent(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        return element != null && !element.isJsonNull();
    }
}
