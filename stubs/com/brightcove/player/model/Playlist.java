// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.Playlist (not served by any registry).
package com.brightcove.player.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Playlist implements Serializable {
    private final HashMap<String, Object> properties;
    private final ArrayList<Video> videos;

    public Playlist(Map<String, Object> properties, List<Video> videos) {
        this.properties = new HashMap<>(properties);
        this.videos = new ArrayList<>(videos);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getId() {
        Object id = properties.get(Video.Fields.ID);
        return id != null ? id.toString() : null;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public int getCount() {
        return videos.size();
    }
}
