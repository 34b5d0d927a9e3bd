package com.sylavel.newscomau.app.frames.audio.params;

import com.news.screens.models.styles.Text;
import com.sylavel.newskit.data.api.model.Media;

import kotlin.Pair;

/**
 * Podcast episode media: the newskit Media plus the episode title, its show's title and category,
 * the episode type (as the server sends them; read for the audio analytics), the download state
 * ({@link MEMediaFileStatus}), the downloaded local file and the last played position.
 */
public class MEMedia extends Media {
    private Text episodeTitle;
    private Pair<String, String> localStorageFile;
    private int mediaFileStatus = 1; // MEMediaFileStatus.NOT_DOWNLOADED
    private long lastPlayedPosition;
    private Text podcastTitle;
    private String podcastCategory;
    private String episodeType;

    public MEMedia() {
    }

    public Text getPodcastTitle() {
        return podcastTitle;
    }

    public String getPodcastCategory() {
        return podcastCategory;
    }

    public String getEpisodeType() {
        return episodeType;
    }

    public Text getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(Text episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public Pair<String, String> getLocalStorageFile() {
        return localStorageFile;
    }

    public void setLocalStorageFile(Pair<String, String> localStorageFile) {
        this.localStorageFile = localStorageFile;
    }

    public int getMediaFileStatus() {
        return mediaFileStatus;
    }

    public void setMediaFileStatus(int mediaFileStatus) {
        this.mediaFileStatus = mediaFileStatus;
    }

    public long getLastPlayedPosition() {
        return lastPlayedPosition;
    }

    public void setLastPlayedPosition(long lastPlayedPosition) {
        this.lastPlayedPosition = lastPlayedPosition;
    }
}
