/*
 * Models one news article as Gson reads it, with @SerializedName mapping snake_case JSON keys onto
 * fields. Inner classes hold nested JSON objects: a primary category, a sports match link, body
 * HTML, a live date and a set of image renditions. Most members are plain accessors. The logic
 * lies in the image getters, which each walk the ImageGroup renditions in their own order of
 * preference, and in derived values such as the base URL, the reading-time label and the live
 * flags. The public flags mContainsVideo and mPrimaryImageSet are combined with parsed data, so
 * either source can make containsVideo or articleHasPrimaryImage true.
 */
package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;
import com.sylavel.api.content.json.Animation;
import com.sylavel.api.content.model.livecoverage.LiveCoverageStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generic news story object
 */
public class NewsStory extends AbstractContent {

    /**
     * These nested classes are non-static, so each instance refers to its enclosing NewsStory, and
     * Java serialization writes that outer story along with it.
     */
    public class PrimaryCategory implements Serializable {
        public String id;
        public String path;
        public String slug;

        public String getId() {
            return this.id;
        }

        public String getPath() {
            return this.path;
        }

        public String getSlug() {
            return this.slug;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }
    }

    public class MatchArticle implements Serializable {
        public String id;
        public String sportsKey;

        public String getId() {
            return this.id;
        }

        public String getSportsKey() {
            return this.sportsKey;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSportsKey(String sportsKey) {
            this.sportsKey = sportsKey;
        }
    }

    public class Body implements Serializable {
        public String html;
        public String type;

        public String getHtml() {
            return this.html;
        }

        public String getType() {
            return this.type;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Inside NewsStory the simple name Date means this class, not java.util.Date; getDateLive
     * unwraps its single string.
     */
    public class Date implements Serializable {
        public String date;

        public String getDate() {
            return this.date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Holds up to seven renditions of the story image, and any of them may be null. Only some have
     * accessors; NewsStory's image methods read large, mid and wide straight from the fields.
     */
    public class ImageGroup implements Serializable {
        public Image large;
        public Image mid;
        public Image primary;
        public Image square;
        public Image portrait;
        public Image wide;
        public Image thumb;

        public Image getPortrait() {
            return portrait;
        }

        /**
         * Falls back to large, so the result is null only when primary and large are both null.
         */
        public Image getPrimary() {
            return (primary != null) ? primary : large;
        }

        public Image getSquare() {
            return square;
        }

        public Image getThumb() {
            return thumb;
        }

        public void setPortrait(Image portrait) {
            this.portrait = portrait;
        }

        /**
         * Writes only primary, so after a null is passed, getPrimary still falls back to large.
         */
        public void setPrimary(Image associatedImage) {
            this.primary = associatedImage;
        }

        public void setSquare(Image square) {
            this.square = square;
        }

        public void setThumb(Image thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * getHeadline and getTitle both return this field, and setTitle writes it.
     */
    private String headline;

    private String description;

    private String subtitle;
    private String standfirst;
    private String kicker;

    @SerializedName("alt_headline")
    private String altHeadline;

    @SerializedName("alt_kicker")
    private String altKicker;

    private String byline;
    private String hexColor;

    @SerializedName("comments_shown")
    private boolean comments_shown;

    private boolean read;

    private int mCommentCount;

    private String canonical_url;
    @SerializedName("credited_source")
    private String credited_source;
    private boolean comments_allowed;

    /**
     * A boxed Boolean, so it stays null when the JSON omits the key, which is not the same as
     * false.
     */
    @SerializedName("has_primary_video")
    public Boolean hasPrimaryVideo;

    /**
     * Gson accepts either "primary_video" or "video" when reading; if both appear, the one read
     * last wins.
     */
    @SerializedName(alternate = "video", value = "primary_video")
    public Video primary_video;

    @SerializedName("primary_animation")
    private Animation primary_animation;

    /**
     * Only articleHasSubstituteImage reads this; no image getter falls back to it.
     */
    public Image substituteImage;

    private String link;
    private List<Content> paragraphs;

    @SerializedName("audio_transcript")
    private AudioTranscript audioTranscript;

    private String templateType;

    @SerializedName("display_model")
    private DisplayModel displayModel;
    private String routeTitle;
    /**
     * A separate list from relatedContent; addRelatedContent never touches this one.
     */
    private List<Content> related = null;
    private List<Image> gallery_images;
    @SerializedName("slide_images169")
    private List<SlideImage> slide_images;
    @SerializedName("slide_images916")
    private List<SlideImage> slideImages916;
    @SerializedName("slide_images43")
    private List<SlideImage> slideImages43;
    /**
     * Every image getter reads from this group, and all of them return null while it is null.
     */
    public ImageGroup images;
    private Date date_live;
    private List<Content> body;
    /**
     * Reported by isRollingCoverageLive and counted by isLiveArticle.
     */
    private boolean liveArticle;
    private List<Content> relatedContent;
    private LiveCoverageStatus live_coverage;
    /**
     * Starts as an empty string, not null. When Gson builds the object through the no-arg
     * constructor and the JSON has no such key, the empty string stays.
     */
    private String layoutTitle = "";
    @SerializedName("primary_section")
    private PrimarySection primarySection;
    private MatchArticle matchArticle;
    private PrimaryCategory primaryCategory;
    /**
     * Set through setContainsVideo or directly; containsVideo is also true when a primary video
     * was parsed.
     */
    public boolean mContainsVideo = false;
    /**
     * No setter in this class writes this flag; only direct writes to the public field change it.
     */
    public boolean mPrimaryImageSet = false;
    private boolean mIsDefCon = false;
    private boolean isFeaturedArticle = false;
    @SerializedName("paid_status")
    private PaidStatus paid_status;

    /**
     * setVideoDuration and setVideoLength both write this field.
     */
    private int mVideoDuration;

    /**
     * Formatted by getReadingTime, where zero means no label.
     */
    private int reading_time;

    @SerializedName("bulletlist")
    private List<String> bulletList;

    /**
     * Starts empty, so getAllSections returns an empty list rather than null unless the JSON or
     * setAllSections gives null.
     */
    @SerializedName("all_sections")
    private List<String> allSections = new ArrayList<>();

    @SerializedName("key_summary")
    private List<String> keySummary;

    private String keywords;

    @SerializedName("live_coverage_posts")
    private List<LiveCoveragePosts> liveCoveragePosts;

    @SerializedName("more_coverage")
    private List<MoreCoverage> moreCoverage;

    private String collection_id;
    private NewsStory nextStory;
    private boolean isFeaturedArticleHero = false;

    /**
     * Creates the list on first use, then appends; a null argument is added as an element.
     */
    public void addRelatedContent(Content relatedContent) {
        if (this.relatedContent == null) {
            this.relatedContent = new ArrayList<Content>();
        }

        this.relatedContent.add(relatedContent);
    }

    /**
     * Can be true while images is null, through mPrimaryImageSet, and then getPrimaryImage still
     * returns null.
     */
    public boolean articleHasPrimaryImage() {
        return (mPrimaryImageSet || images != null);
    }

    public boolean articleHasSubstituteImage() {
        return (substituteImage != null);
    }

    public boolean containsVideo() {
        return mContainsVideo || primary_video != null;
    }

    public List<String> getAllSections() {
        return allSections;
    }

    public String getAltHeadline() {
        return altHeadline;
    }

    public String getAltKicker() {
        return altKicker;
    }

    public Animation getAnimation() {
        return this.primary_animation;
    }

    public AudioTranscript getAudioTranscript() {
        return audioTranscript;
    }

    public String getBaseUrl() {
        if(link == null) {
            return null;
        }
        Pattern pattern = Pattern.compile("^(https?://[^/]*)");
        Matcher matcher = pattern.matcher(link);
        if(matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public String getBgHexColor() {
        return this.hexColor;
    }

    public List<Content> getBody() {
        return body;
    }

    public List<String> getBulletList() {
        return bulletList;
    }

    /**
     * Decodes "&amp;" and writes the result back into the field. Each call removes one level:
     * "&amp;amp;" becomes "&amp;" on the first call and "&" on the second.
     */
    public String getByline() {
        if (byline != null) {
            // replaceAll takes a regex, but "&amp;" has no special characters, so it matches
            // literally.
            byline = byline.replaceAll("&amp;", "&");
        }
        return byline;
    }

    public String getCanonicalUrl() {
        return canonical_url;
    }

    public String getCollectionId() {
        return collection_id;
    }

    public int getCommentsCount() {
        return mCommentCount;
    }

    public String getCredited_source() {
        return credited_source;
    }

    public String getDescription() {
        return this.description;
    }

    public DisplayModel getDisplayModel() {
        return displayModel;
    }


    public boolean getFeaturedArticleHero() {
        return isFeaturedArticleHero;
    }

    public List<Image> getGalleryImages() {
        return this.gallery_images;
    }

    public String getHeadline() {
        return this.headline;
    }

    public List<String> getKeySummary() {
        return keySummary;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public String getKicker() {
        return this.kicker;
    }

    /**
     * Tries large, primary, mid, wide, thumb, square, then portrait. With only thumb and portrait
     * set, it returns thumb. If all seven are null, the last branch returns a null portrait.
     */
    public Image getLargeImage() {

        if (this.images != null) {
            if (this.images.large != null) {
                return this.images.large;
            } else if (this.images.primary != null) {
                return this.images.primary;
            } else if (this.images.mid != null) {
                return this.images.mid;
            } else if (this.images.wide != null) {
                return this.images.wide;
            } else if (this.images.thumb != null) {
                return this.images.thumb;
            } else if (this.images.square != null) {
                return this.images.square;
            } else {
                return this.images.portrait;
            }
        }

        return null;
    }

    public String getLayoutTitle() {
        return layoutTitle;
    }

    public String getLink() {
        return link;
    }

    public LiveCoverageStatus getLiveCoverage() {
        return live_coverage;
    }

    public List<LiveCoveragePosts> getLiveCoveragePosts() {
        return liveCoveragePosts;
    }

    public MatchArticle getMatchArticle() {
        return this.matchArticle;
    }

    public List<MoreCoverage> getMoreCoverage() {
        return moreCoverage;
    }

    public NewsStory getNextStory() {
        return nextStory;
    }

    /**
     * Gives null when there is no date object; otherwise it returns the inner string, which may
     * itself be null.
     */
    public String getDateLive() {
        return date_live != null ? date_live.date : null;
    }

    public void setDateLive(Date dateLive) {
        this.date_live = dateLive;
    }

    public PaidStatus getPaidStatus() {
        return paid_status;
    }


    public List<Content> getParagraphs() {
        return this.paragraphs;
    }

    public PrimaryCategory getPrimaryCategory() {
        return this.primaryCategory;
    }

    /**
     * Tries primary first, then mid, large, wide, thumb, square and portrait. With only large and
     * wide set, it returns large. It reads the field directly rather than through
     * ImageGroup.getPrimary.
     */
    public Image getPrimaryImage() {
        if (this.images != null) {
            if (this.images.primary != null) {
                return this.images.primary;
            } else if (this.images.mid != null) {
                return this.images.mid;
            } else if (this.images.large != null) {
                return this.images.large;
            } else if (this.images.wide != null) {
                return this.images.wide;
            } else if (this.images.thumb != null) {
                return this.images.thumb;
            } else if (this.images.square != null) {
                return this.images.square;
            } else {
                return this.images.portrait;
            }
        }

        return null;
    }

    /**
     * Looks only at portrait, primary and large. With only mid set, it returns null, even though
     * other getters would find an image.
     */
    public Image getPrimaryImageForDefcon() {
        if (this.images != null) {
            if (this.images.portrait != null) {
                return this.images.portrait;
            } else if (this.images.primary != null) {
                return this.images.primary;
            } else {
                return this.images.large;
            }
        }

        return null;
    }

    /**
     * The same chain as getPrimaryImage, but mid comes first. With primary and mid both set, this
     * returns mid where getPrimaryImage returns primary.
     */
    public Image getPrimaryImageForOnrMetros() {
        if (this.images != null) {
            if (this.images.mid != null) {
                return this.images.mid;
            } else if (this.images.primary != null) {
                return this.images.primary;
            } else if (this.images.large != null) {
                return this.images.large;
            } else if (this.images.wide != null) {
                return this.images.wide;
            } else if (this.images.thumb != null) {
                return this.images.thumb;
            } else if (this.images.square != null) {
                return this.images.square;
            } else {
                return this.images.portrait;
            }
        }

        return null;
    }

    /**
     * For a primary video whose aspect ratio is exactly "9:16", it returns the video's image, even
     * a null one, without trying the image group. Otherwise it prefers portrait and then the
     * getPrimaryImage chain. For example, a "16:9" video with a portrait set gives the portrait.
     */
    public Image getPrimaryImageForVideoHeroBlock() {
        if (primary_video != null && primary_video.getAspectRatio() != null
                && primary_video.getAspectRatio().equals("9:16")) {
            return primary_video.getImage();
        } else if (this.images != null) {
            return this.images.portrait != null ? this.images.portrait : getPrimaryImage();
        } else {
            return null;
        }
    }

    public PrimarySection getPrimarySection() {
        return this.primarySection;
    }

    public Video getPrimaryVideo() {
        return primary_video;
    }

    /**
     * 0 gives null, 1 gives "1 min read", and any other value, such as 5, gives "5 mins read".
     */
    public String getReadingTime() {
        if (reading_time == 0) {
            return null;
        } else if (reading_time == 1) {
            return reading_time + " min read";
        }
        return reading_time + " mins read";
    }

    public List<Content> getRelated() {
        return this.related;
    }

    public List<Content> getRelatedContent() {
        return this.relatedContent;
    }

    public String getRouteTitle() {
        return this.routeTitle;
    }

    public List<SlideImage> getSlideImages() {
        return this.slide_images;
    }

    public List<SlideImage> getSlideImages43() {
        return this.slideImages43;
    }

    public List<SlideImage> getSlideImages916() {
        return this.slideImages916;
    }

    public String getStandFirst() {
        return standfirst;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public String getTitle() {
        return headline;
    }

    public int getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.mVideoDuration = videoDuration;
    }

    /**
     * Calls into primary_video without a null check, so it needs getPrimaryVideo() to be non-null.
     * containsVideo is not enough, because mContainsVideo can be true while no video is set.
     */
    public int getVideoLengthMilliseconds() {
        return primary_video.getDuration();
    }

    public boolean hasLiveCoverage() {
        return (live_coverage != null);
    }

    public boolean hasStoryBeenRead() {
        return read;
    }

    public boolean isCommentsAllowed() {
        return comments_allowed;
    }

    public boolean isCommentsShown() {
        return comments_shown;
    }

    /**
     * Calls equals on the inherited content type, so that type must be non-null here.
     */
    public boolean isContentTypeVideo() {
        return this.getContentType().equals(ContentType.VIDEO);
    }

    public boolean isDefCon() {
        return mIsDefCon;
    }

    public boolean isFeaturedArticle() {
        return isFeaturedArticle;
    }

    /**
     * True when either the rolling-coverage flag is set or the live coverage status reports
     * enabled.
     */
    public boolean isLiveArticle() {
        return (isRollingCoverageLive() || isLiveCoverageEnabled());
    }

    /**
     * Both this and isLiveCoverageEnabled are false when the status is null, while hasLiveCoverage
     * only tests for non-null.
     */
    public boolean isLiveCoverageDisabled() {
        return (live_coverage != null && live_coverage.isDisabled());
    }

    public boolean isLiveCoverageEnabled() {
        return (live_coverage != null && live_coverage.isEnabled());
    }

    public boolean isRollingCoverageLive() {
        return liveArticle;
    }

    /**
     * Replaces the list, so a null argument removes the empty default.
     */
    public void setAllSections(List<String> categories) {
        this.allSections = categories;
    }

    public void setAltHeadline(String altHeadline) {
        this.altHeadline = altHeadline;
    }

    public void setAltKicker(String altKicker) {
        this.altKicker = altKicker;
    }

    public void setAnimation(Animation animation) {
        this.primary_animation = animation;
    }

    public void setAudioTranscript(AudioTranscript audioTranscript) {
        this.audioTranscript = audioTranscript;
    }

    public void setBgHexColor(String bgHexColor) {
        this.hexColor = bgHexColor;
    }

    public void setBody(List<Content> body) {
        this.body = body;
    }

    public void setBulletList(List<String> bulletList) {
        this.bulletList = bulletList;
    }

    public void setByline(String byline) {
        this.byline = byline;
    }

    public void setCanonicalUrl(String url) {
        this.canonical_url = url;
    }

    public void setCollectionId(String id) {
        this.collection_id = id;
    }

    public void setCommentsAllowed(boolean b) {
        comments_allowed = b;
    }

    public void setCommentsCount(int count) {
        this.mCommentCount = count;
    }

    public void setCommentsShown(boolean b) {
        comments_shown = b;
    }

    /**
     * Sets the flag one way only; nothing here clears it except a direct write to the public
     * field.
     */
    public void setContainsVideo() {
        mContainsVideo = true;
    }

    public void setCredited_source(String credited_source) {
        this.credited_source = credited_source;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeaturedArticleHero(boolean isFeaturedArticleHero) {
        this.isFeaturedArticleHero = isFeaturedArticleHero;
    }

    public void setGalleryImages(List<Image> gallery_images) {
        this.gallery_images = gallery_images;
    }

    public void setKeySummary(List<String> keySummary) {
        this.keySummary = keySummary;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setKicker(String kicker) {
        this.kicker = kicker;
    }

    public void setLayoutTitle(String layoutTitle) {
        this.layoutTitle = layoutTitle;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveCoverage(LiveCoverageStatus liveCoverageStatus) {
        this.live_coverage = liveCoverageStatus;
    }

    public void setNextStory(NewsStory nextStory) {
        this.nextStory = nextStory;
    }

    public void setPaidStatus(PaidStatus paidStatus) {
        this.paid_status = paidStatus;
    }

    public void setParagraphs(List<Content> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setPrimarySection(PrimarySection primarySection) {
        this.primarySection = primarySection;
    }

    public void setPrimaryVideo(Video primary_video) {
        this.primary_video = primary_video;
    }

    public void setReadStatus(boolean read) {
        this.read = read;
    }

    public void setReadingTime(int reading_time) {
        this.reading_time = reading_time;
    }

    public void setRelated(List<Content> related) {
        this.related = related;
    }

    public void setRouteTitle(String routeTitle) {
        this.routeTitle = routeTitle;
    }

    public void setSlideImages(List<SlideImage> slide_images) {
        this.slide_images = slide_images;
    }

    public void setSlideImages43(List<SlideImage> slideImages43) {
        this.slideImages43 = slideImages43;
    }

    public void setSlideImages916(List<SlideImage> slideImages916) {
        this.slideImages916 = slideImages916;
    }

    public void setStandFirst(String standfirst) {
        this.standfirst = standfirst;
    }

    /**
     * Only isDefCon reads this; getPrimaryImageForDefcon works the same whatever the flag is.
     */
    public void setStoryAsDefcon(boolean isDefcon) {
        mIsDefCon = isDefcon;
    }

    public void setStoryAsFeaturedArticle(boolean isFeaturedArticle) {
        this.isFeaturedArticle = isFeaturedArticle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.headline = title;
    }

    public void setVideoLength(int length) {
        mVideoDuration = length;
    }

}
