/*
 * Holds one issue as read from the server's JSON, plus the download state the service moves it
 * through. It extends Observable: setters such as setStatus only mark it changed, and views redraw
 * when notifyChanged runs. Its non-transient fields can be serialized. Because editing and the
 * Downloader are transient and Observable is not Serializable, a restored issue has editing false,
 * no downloader and no observers.
 */
package com.dorvinor.library.model;

import com.dorvinor.library.util.Downloader;
import com.dorvinor.library.util.FileUtil;

import org.json.JSONObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

/**
 * One issue of the library feed and its download state. Views observe it; notifyChanged tells them
 * to redraw.
 */
public class NewsMag extends Observable implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Status {notAvailable, available, queuedDownload, downloading, pauseDownload, unzipping, goodToRead}

    private String id;
    private String title;
    private String dateInfo;
    private int version;
    private String url;
    private String coverUrl;
    private String thumbnailUrl;
    private String fileKey;
    private String zipFileName;
    private boolean selected;
    private Status status = Status.available;
    private int progress;
    private transient boolean editing;
    private transient Downloader downloader;

    /**
     * Reads one feed entry of the server's list: id, title, date (yyyy-MM-dd), version, url, cover,
     * thumbnail, file_key and selected (the lead issue).
     */
    public static NewsMag fromJson(JSONObject json) {
        NewsMag feed = new NewsMag();
        // A missing id, date, url or cover reads as an empty string, but a missing title stays
        // null. thumbnail falls back to the cover and file_key to the id, so an entry without a
        // file_key gets a directory named after its id.
        feed.id = json.optString("id");
        feed.title = json.optString("title", null);
        feed.dateInfo = json.optString("date");
        feed.version = json.optInt("version");
        feed.url = json.optString("url");
        feed.coverUrl = json.optString("cover");
        feed.thumbnailUrl = json.optString("thumbnail", feed.coverUrl);
        feed.fileKey = json.optString("file_key", feed.id);
        feed.selected = json.optBoolean("selected");
        return feed;
    }

    /**
     * Returns the first issue with an equal id, or null for a null list, a null id or no match.
     */
    public static NewsMag findById(List<NewsMag> feeds, String id) {
        if (feeds == null || id == null) {
            return null;
        }
        for (NewsMag feed : feeds) {
            if (id.equals(feed.getId())) {
                return feed;
            }
        }
        return null;
    }

    /**
     * Newest issue first.
     */
    public static void sort(List<NewsMag> feeds) {
        Collections.sort(feeds, new Comparator<NewsMag>() {
            @Override
            public int compare(NewsMag a, NewsMag b) {
                // The arguments are swapped to sort newest first. An issue whose date fails to
                // parse counts as epoch 0, so it sorts behind any issue dated after that.
                return b.getDate().compareTo(a.getDate());
            }
        });
    }

    /**
     * Sets the changed flag before notifying, since Observable only calls its observers while that
     * flag is set.
     */
    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    public Date getDate() {
        try {
            // Parses dateInfo again on every call. A null or unparsable date gives epoch 0 instead
            // of throwing.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateInfo);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public String getDirectoryPath() {
        // The two strings are joined directly, so the feeds directory value decides whether a
        // separator sits between it and fileKey.
        return FileUtil.getFeedsDir() + fileKey;
    }

    public String getFilePath() {
        return FileUtil.getDownloadDir() + zipFileName;
    }

    public boolean isSelected() {
        return selected;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        // Only a real change sets the changed flag. Observers are not called here but at the next
        // notifyChanged.
        if (this.status != status) {
            this.status = status;
            setChanged();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    public void setDownloader(Downloader downloader) {
        this.downloader = downloader;
    }
}
