/*
 * Holds one embed of a story's body. model names its kind, and only the fields that kind uses hold
 * values; the rest stay null. Ids and flags such as youtube_id, tweet_id and allowfullscreen are
 * kept as raw strings. The constructor sets the CUSTOM type, which populateCommonFields may
 * overwrite from content_type.
 */
package com.sylavel.api.content.model;

/**
 * An embed in a story's body (YouTube, X/Twitter, Instagram, Infogram, promo ...), named by its
 * model; only the fields of its kind are set.
 */
public class Custom extends AbstractContent {

    /**
     * A plain string rather than a CustomModels constant, so a model name outside that enum is
     * still kept as given.
     */
    private String model;
    private String src;
    private String youtube_id;
    private String allowfullscreen;
    private String body;
    private String tweet_id;
    private String instagram_id;
    private String infogram_id;
    private Image promoImage;
    private String html;
    private String promoLink;
    private String subtype;

    public Custom() {
        setContentType(ContentType.CUSTOM);
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getAllowfullscreen() {
        return allowfullscreen;
    }

    public void setAllowfullscreen(String allowfullscreen) {
        this.allowfullscreen = allowfullscreen;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTweet_id() {
        return tweet_id;
    }

    public void setTweet_id(String tweet_id) {
        this.tweet_id = tweet_id;
    }

    public String getInstagram_id() {
        return instagram_id;
    }

    public void setInstagram_id(String instagram_id) {
        this.instagram_id = instagram_id;
    }

    public String getInfogram_id() {
        return infogram_id;
    }

    public void setInfogram_id(String infogram_id) {
        this.infogram_id = infogram_id;
    }

    public Image getPromoImage() {
        return promoImage;
    }

    public void setPromoImage(Image promoImage) {
        this.promoImage = promoImage;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getPromoLink() {
        return promoLink;
    }

    public void setPromoLink(String promoLink) {
        this.promoLink = promoLink;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * The body with typographic double quotes turned back into plain ones, so that the embed's
     * markup attributes parse.
     */
    public String getBodyReplacingCharacters() {
        // A null body gives null instead of throwing.
        if (body == null) {
            return null;
        }
        // Both curly double quotes become the ASCII quote, so src=“a.js” becomes src="a.js"; curly
        // single quotes are left alone, and body itself is unchanged because String.replace
        // returns a new string.
        return body.replace('\u201C', '"').replace('\u201D', '"');
    }
}
