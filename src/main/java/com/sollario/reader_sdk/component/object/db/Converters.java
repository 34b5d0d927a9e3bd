/*
 * Maps each non-primitive column type to a String and back in matched pairs, where each pair's
 * null check lets a null pass through both ways. Enums go by their constant name through name()
 * and valueOf, and everything else through one shared Gson instance as JSON text. An empty list or
 * map becomes "[]" or "{}", not null, so null and empty stay distinct after a round trip.
 */
package com.sollario.reader_sdk.component.object.db;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.object.content.template.SectionEnum;
import com.sollario.reader_sdk.component.object.content.template.TemplateArticleStub;

import java.util.List;
import java.util.Map;

/**
 * Turns the stored columns' values into the reader's types and back: enums by name, objects as
 * JSON. A null stays null.
 */
public class Converters {

    /**
     * One Gson is shared by all converters; Gson instances are thread-safe, so calls from
     * different threads need no locking.
     */
    private static final Gson GSON = new Gson();

    public static String fromPSDownloadStateToString(PSEditionManager.PSDownloadState state) {
        return state == null ? null : state.name();
    }

    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, so renaming or
     * removing a PSDownloadState constant makes stored rows with the old name unreadable.
     */
    public static PSEditionManager.PSDownloadState fromStringToPSDownloadState(String value) {
        return value == null ? null : PSEditionManager.PSDownloadState.valueOf(value);
    }

    public static String fromContentOptionsToString(ContentOptions options) {
        return options == null ? null : GSON.toJson(options);
    }

    /**
     * Gson fills ContentOptions by field name: JSON names with no matching field are ignored and
     * fields missing from the text are not set from it, so changing its fields changes what older
     * stored text reads back as.
     */
    public static ContentOptions fromStringToContentOptions(String value) {
        return value == null ? null : GSON.fromJson(value, ContentOptions.class);
    }

    public static String fromSectionEnumToString(SectionEnum value) {
        return value == null ? null : value.name();
    }

    /**
     * Example: SectionEnum.TRUE is stored as "TRUE" and read back as TRUE; a lowercase "true"
     * would throw, since valueOf is case-sensitive.
     */
    public static SectionEnum fromStringToSectionEnum(String value) {
        return value == null ? null : SectionEnum.valueOf(value);
    }

    public static String fromMapStringStringToString(Map<String, String> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static Map<String, String> fromStringToMapStringString(String value) {
        // The TypeToken carries the generic type Gson cannot get from a class literal at runtime;
        // example: {"a":"1"} reads back as a map of "a" to "1".
        return value == null ? null : GSON.<Map<String, String>>fromJson(value, new TypeToken<Map<String, String>>() {}.getType());
    }

    public static String fromHeaderListToString(List<String> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static List<String> fromStringToHeaderList(String value) {
        return value == null ? null : GSON.<List<String>>fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    public static String fromListToString(List<String> value) {
        return value == null ? null : GSON.toJson(value);
    }

    /**
     * Text that is not valid JSON of the expected shape makes Gson throw JsonSyntaxException
     * rather than return null.
     */
    public static List<String> fromStringToList(String value) {
        return value == null ? null : GSON.<List<String>>fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    public static String fromMediaObjectListToString(List<JsonObject> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static List<JsonObject> fromStringToMediaObjectList(String value) {
        return value == null ? null : GSON.<List<JsonObject>>fromJson(value, new TypeToken<List<JsonObject>>() {}.getType());
    }

    public static String fromTemplateAdvertListToString(List<JsonObject> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static List<JsonObject> fromStringToTemplateAdvertList(String value) {
        return value == null ? null : GSON.<List<JsonObject>>fromJson(value, new TypeToken<List<JsonObject>>() {}.getType());
    }

    public static String fromTemplateAdvertsToString(JsonObject value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static JsonObject fromStringToTemplateAdverts(String value) {
        return value == null ? null : GSON.<JsonObject>fromJson(value, new TypeToken<JsonObject>() {}.getType());
    }

    public static String fromTemplateArticleStubsListToString(List<TemplateArticleStub> value) {
        return value == null ? null : GSON.toJson(value);
    }

    /**
     * Without the TypeToken Gson would not know the element type and would not build
     * TemplateArticleStub objects; with it, [{"articleGuid":"g1"}] becomes one stub whose guid is
     * g1.
     */
    public static List<TemplateArticleStub> fromStringToTemplateArticleStubsList(String value) {
        return value == null ? null : GSON.<List<TemplateArticleStub>>fromJson(value, new TypeToken<List<TemplateArticleStub>>() {}.getType());
    }

    public static String fromTemplateImageListToString(List<JsonObject> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static List<JsonObject> fromStringToTemplateImageList(String value) {
        return value == null ? null : GSON.<List<JsonObject>>fromJson(value, new TypeToken<List<JsonObject>>() {}.getType());
    }

    public static String fromTemplatePuzzleListToString(List<JsonObject> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static List<JsonObject> fromStringToTemplatePuzzleList(String value) {
        return value == null ? null : GSON.<List<JsonObject>>fromJson(value, new TypeToken<List<JsonObject>>() {}.getType());
    }

    public static String fromTemplateVideoListToString(List<JsonObject> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static List<JsonObject> fromStringToTemplateVideoList(String value) {
        return value == null ? null : GSON.<List<JsonObject>>fromJson(value, new TypeToken<List<JsonObject>>() {}.getType());
    }
}
