/*
 * Models a video item with title, description, thumbnail, sharing, call-to-action and comment
 * settings, each set through its own setter after the no-argument constructor. The constructor
 * fixes the content type to VIDEO through the inherited setContentType, so an instance reports
 * itself as a video from creation. Each getter returns its field unchanged, and nothing is derived
 * or checked.
 */
package com.sylavel.api.content.model;

/**
 * A video: title, description, access type, thumbnail, aspect ratio ("16:9", "9:16" ...) and
 * duration.
 */
public class Video extends AbstractContent {

    private String videoTitle;
    private String videoDescription;
    private String videoAccessType;
    /**
     * The setter is setThumbnailImage but the getter is getImage; there is no getThumbnailImage in
     * this class.
     */
    private Image thumbnailImage;
    private String thumbnailLink;
    /**
     * Kept as text; unlike SlideImage, this class works out no numeric ratio from it.
     */
    private String aspectRatio;
    /**
     * An int that stays 0 until setDuration is called; this class does not fix its unit.
     */
    private int duration;
    private String capiId;
    private String origin;
    private String shareLink;
    private String creditedSource;
    private String videoTypes;
    private String ctaRelatedLinkTxt;
    private String ctaRelatedLinkURL;
    /**
     * Two separate flags, both false by default, so allowing comments and showing them are set and
     * read independently.
     */
    private boolean commentsAllowed;
    private boolean commentsShown;

    /**
     * Setting the type here means any instance made through this no-argument constructor,
     * including one made by Gson, already reports VIDEO.
     */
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
        // Returns the field set by setThumbnailImage, null until then.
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

    public String getCapiId() {
        return capiId;
    }

    public void setCapiId(String capiId) {
        this.capiId = capiId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getCreditedSource() {
        return creditedSource;
    }

    public void setCreditedSource(String creditedSource) {
        this.creditedSource = creditedSource;
    }

    public String getVideoTypes() {
        return videoTypes;
    }

    public void setVideoTypes(String videoTypes) {
        this.videoTypes = videoTypes;
    }

    public String getCtaRelatedLinkTxt() {
        return ctaRelatedLinkTxt;
    }

    public void setCtaRelatedLinkTxt(String ctaRelatedLinkTxt) {
        this.ctaRelatedLinkTxt = ctaRelatedLinkTxt;
    }

    public String getCtaRelatedLinkURL() {
        return ctaRelatedLinkURL;
    }

    public void setCtaRelatedLinkURL(String ctaRelatedLinkURL) {
        // This URL pairs with ctaRelatedLinkTxt as the target and text of a related link; each is
        // set on its own, so one may be null while the other is not.
        this.ctaRelatedLinkURL = ctaRelatedLinkURL;
    }

    public boolean isCommentsAllowed() {
        return commentsAllowed;
    }

    public void setCommentsAllowed(boolean commentsAllowed) {
        this.commentsAllowed = commentsAllowed;
    }

    public boolean isCommentsShown() {
        return commentsShown;
    }

    public void setCommentsShown(boolean commentsShown) {
        this.commentsShown = commentsShown;
    }
}
