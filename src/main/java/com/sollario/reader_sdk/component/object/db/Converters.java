package com.sollario.reader_sdk.component.object.db;

import com.google.gson.Gson;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;

/**
 * Turns the stored columns' values into the reader's types and back: enums by name, objects as
 * JSON. A null stays null.
 */
public class Converters {

    private static final Gson GSON = new Gson();

    public static String fromPSDownloadStateToString(PSEditionManager.PSDownloadState state) {
        return state == null ? null : state.name();
    }

    public static PSEditionManager.PSDownloadState fromStringToPSDownloadState(String value) {
        return value == null ? null : PSEditionManager.PSDownloadState.valueOf(value);
    }

    public static String fromContentOptionsToString(ContentOptions options) {
        return options == null ? null : GSON.toJson(options);
    }

    public static ContentOptions fromStringToContentOptions(String value) {
        return value == null ? null : GSON.fromJson(value, ContentOptions.class);
    }
}
