package com.sylavel.api.content.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.ContentFactory;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.UnknownContentTypeException;

import java.lang.reflect.Type;

/**
 * Makes the model of the object's "content_type" with its common fields filled; the caller fills
 * the rest. A type that no model stands for gives an OTHER item.
 */
public class ContentDeserializer implements JsonDeserializer<Content> {

    @Override
    public Content deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement type = jsonObject.get("content_type");
        ContentType contentType = type == null || type.isJsonNull() ? null
                : ContentType.getInstance(type.getAsString().toUpperCase());
        Content content;
        try {
            content = ContentFactory.createContent(contentType);
        } catch (UnknownContentTypeException e) {
            content = ContentFactory.createContent(ContentType.OTHER);
        }
        return AbstractContentDeserializationHelper.populateCommonFields((AbstractContent) content, jsonObject);
    }
}
