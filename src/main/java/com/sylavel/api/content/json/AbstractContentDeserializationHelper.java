package com.sylavel.api.content.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.ContentType;

/**
 * Fills the fields that every kind of content shares from its JSON object; absent keys leave a
 * field as it is.
 */
public class AbstractContentDeserializationHelper {

    public static AbstractContent populateCommonFields(AbstractContent content, JsonObject jsonObject) {
        if (isPresent(jsonObject, "id"))
            content.setId(jsonObject.get("id").getAsString());
        if (isPresent(jsonObject, "content_type"))
            content.setContentType(ContentType.getInstance(jsonObject.get("content_type").getAsString().toUpperCase()));
        if (isPresent(jsonObject, "originalSource"))
            content.setOriginalSource(jsonObject.get("originalSource").getAsString());
        if (isPresent(jsonObject, "originId"))
            content.setOriginId(jsonObject.get("originId").getAsString());
        return content;
    }

    private static boolean isPresent(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        return element != null && !element.isJsonNull();
    }
}
