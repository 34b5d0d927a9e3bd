// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.Catalog (not served by any registry):
// looks videos and playlists up through the Brightcove Playback API (JSON over HTTPS, fetched with OkHttp) and
// hands the parsed Video/Playlist, or the API's errors, to the listener on the main thread. The API's base URL
// is a setting, the system property "brightcove.playback.baseUrl", and points at this machine unless set.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Catalog {
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/playback/v1";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final EventEmitter eventEmitter;
    private final String account;
    private final String policy;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Catalog(Builder builder) {
        this.eventEmitter = builder.eventEmitter;
        this.account = builder.account;
        this.policy = builder.policy;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        findVideoByID(videoId, null, listener);
    }

    public void findVideoByID(String videoId, HttpRequestConfig config, VideoListener listener) {
        fetch("videos/" + videoId, config, listener, json -> listener.onVideo(parseVideo(json)));
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        findVideoByReferenceID(referenceId, null, listener);
    }

    public void findVideoByReferenceID(String referenceId, HttpRequestConfig config, VideoListener listener) {
        fetch("videos/ref:" + referenceId, config, listener, json -> listener.onVideo(parseVideo(json)));
    }

    public void findPlaylistByID(String playlistId, PlaylistListener listener) {
        findPlaylistByID(playlistId, null, listener);
    }

    public void findPlaylistByID(String playlistId, HttpRequestConfig config, PlaylistListener listener) {
        fetch("playlists/" + playlistId, config, listener, json -> listener.onPlaylist(parsePlaylist(json)));
    }

    private interface JsonHandler {
        void handle(JSONObject json) throws JSONException;
    }

    private void fetch(String path, HttpRequestConfig config, ErrorListener listener, JsonHandler onSuccess) {
        // The base URL comes from a system property that falls back to this machine, whereas the
        // real Catalog sends its requests to Brightcove's hosted Playback API.
        String baseUrl = System.getProperty("brightcove.playback.baseUrl", DEFAULT_BASE_URL);
        Request.Builder request = new Request.Builder().url(baseUrl + "/accounts/" + account + "/" + path);
        String token = config != null ? config.getBrightcoveAuthorizationToken() : null;
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", "Bearer " + token);
        }
        if (policy != null && !policy.isEmpty()) {
            request.header("Accept", "application/json;pk=" + policy);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverErrors(listener, Collections.singletonList(new CatalogError(e.getMessage(), null, null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (!response.isSuccessful()) {
                        deliverErrors(listener, parseErrors(text, response.code()));
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    mainHandler.post(() -> {
                        try {
                            onSuccess.handle(json);
                        } catch (JSONException e) {
                            listener.onError(Collections.singletonList(new CatalogError(e.getMessage(), null, null, e)));
                        }
                    });
                } catch (IOException | JSONException e) {
                    deliverErrors(listener, Collections.singletonList(new CatalogError(e.getMessage(), null, null, e)));
                }
            }
        });
    }

    private void deliverErrors(ErrorListener listener, List<CatalogError> errors) {
        mainHandler.post(() -> listener.onError(errors));
    }

    static List<CatalogError> parseErrors(String text, int httpCode) {
        List<CatalogError> errors = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject error = array.getJSONObject(i);
                errors.add(new CatalogError(error.optString("message"), error.optString("error_code"),
                        error.optString("error_subcode"), null));
            }
        } catch (JSONException e) {
            errors.add(new CatalogError("HTTP " + httpCode + ": " + text, null, null, null));
        }
        return errors;
    }

    static Video parseVideo(JSONObject json) throws JSONException {
        Map<String, Object> properties = new HashMap<>();
        properties.put(Video.Fields.ID, json.optString("id"));
        properties.put(Video.Fields.NAME, json.optString("name"));
        properties.put(Video.Fields.DESCRIPTION, json.optString("description"));
        properties.put(Video.Fields.DURATION, json.optInt("duration"));
        if (json.has("reference_id")) {
            properties.put(Video.Fields.REFERENCE_ID, json.optString("reference_id"));
        }
        if (json.has("poster")) {
            properties.put(Video.Fields.STILL_IMAGE_URI, json.optString("poster"));
        }
        if (json.has("thumbnail")) {
            properties.put(Video.Fields.THUMBNAIL, json.optString("thumbnail"));
        }
        JSONObject customFields = json.optJSONObject("custom_fields");
        if (customFields != null) {
            Map<String, String> fields = new HashMap<>();
            for (Iterator<String> keys = customFields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, customFields.optString(key));
            }
            properties.put(Video.Fields.CUSTOM_FIELDS, fields);
        }
        properties.put(Video.Fields.PREVIEW_THUMBNAIL_SOURCES, new ArrayList<>());
        List<String> captions = new ArrayList<>();
        JSONArray tracks = json.optJSONArray("text_tracks");
        if (tracks != null) {
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject track = tracks.getJSONObject(i);
                if ("captions".equals(track.optString("kind")) || "subtitles".equals(track.optString("kind"))) {
                    captions.add(track.optString("src"));
                }
            }
        }
        properties.put("captionSources", captions);
        List<String> sources = new ArrayList<>();
        JSONArray array = json.optJSONArray("sources");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String src = array.getJSONObject(i).optString("src");
                if (src.startsWith("https://")) {
                    sources.add(src);
                }
            }
        }
        return new Video(properties, sources);
    }

    static Playlist parsePlaylist(JSONObject json) throws JSONException {
        Map<String, Object> properties = new HashMap<>();
        properties.put(Video.Fields.ID, json.optString("id"));
        properties.put(Video.Fields.NAME, json.optString("name"));
        List<Video> videos = new ArrayList<>();
        JSONArray array = json.optJSONArray("videos");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                videos.add(parseVideo(array.getJSONObject(i)));
            }
        }
        return new Playlist(properties, videos);
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String account;
        private String policy;

        public Builder(EventEmitter eventEmitter, String account) {
            this.eventEmitter = eventEmitter;
            this.account = account;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
