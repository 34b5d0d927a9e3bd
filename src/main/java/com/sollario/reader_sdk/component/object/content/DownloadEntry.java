package com.sollario.reader_sdk.component.object.content;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;

/**
 * One edition download as the download store (EditionDatabase) keeps it: the edition, how far the
 * download got, when it last changed, the options it was fetched with and where its file is.
 */
public class DownloadEntry {

    private String editionGuid;
    private PSEditionManager.PSDownloadState state;
    private long timestamp;
    private ContentOptions contentOptions;
    private String zipLocation;

    public String getEditionGuid() {
        return editionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        this.editionGuid = editionGuid;
    }

    public PSEditionManager.PSDownloadState getState() {
        return state;
    }

    public void setState(PSEditionManager.PSDownloadState state) {
        this.state = state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ContentOptions getContentOptions() {
        return contentOptions;
    }

    public void setContentOptions(ContentOptions contentOptions) {
        this.contentOptions = contentOptions;
    }

    public String getZipLocation() {
        return zipLocation;
    }

    public void setZipLocation(String zipLocation) {
        this.zipLocation = zipLocation;
    }
}
