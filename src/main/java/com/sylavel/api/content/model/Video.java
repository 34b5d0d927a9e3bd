package com.sylavel.api.content.model;

/**
 * A video: title, description, access type, thumbnail, aspect ratio ("16:9", "9:16" ...) and
 * duration.
 */
public class Video extends AbstractContent {

    private String videoTitle;
    private String videoDescription;
    private String videoAccessType;
    private Image thumbnailImage;
    private String thumbnailLink;
    private String aspectRatio;
    private int duration;

    public Video() {
        setContentType(ContentType.VIDEO);
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoAccessType() {
        return videoAccessType;
    }

    public void setVideoAccessType(String videoAccessType) {
        this.videoAccessType = videoAccessType;
    }

    /**
     * The thumbnail image.
     */
    public Image getImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(Image thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
