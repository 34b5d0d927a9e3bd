/*
 * Extends ArticleFrameParams with category, sponsor, screen, theater and live-event data for an
 * article frame. Two constructors copy from an existing params object. One takes another
 * NAArticleFrameParams and carries over some of these extra fields, and the other takes a plain
 * ArticleFrameParams and leaves them empty. LiveEvent holds a title and a date as styled text
 * entries.
 */
package com.sylavel.newscomau.app.frames;

import com.news.screens.models.styles.Text;
import com.sylavel.newscomau.app.models.Sponsor;
import com.sylavel.newskit.data.api.model.ArticleFrameParams;

import java.io.Serializable;
import java.util.List;

public class NAArticleFrameParams extends ArticleFrameParams {
    private String categoryId;
    private String categoryColor;
    private Sponsor sponsor;
    private String screenId;
    private List<LiveEvent> liveEvents;
    private String theaterId;

    public NAArticleFrameParams() {
    }

    /**
     * Copies only categoryColor, liveEvents and theaterId, so categoryId, sponsor and screenId
     * start null. The list reference is shared, so changes made through either object show in
     * both.
     */
    public NAArticleFrameParams(NAArticleFrameParams frameParams) {
        super(frameParams);

        this.categoryColor = frameParams.categoryColor;
        this.liveEvents = frameParams.liveEvents;
        this.theaterId = frameParams.theaterId;
    }

    public NAArticleFrameParams(ArticleFrameParams frameParams) {
        super(frameParams);

        // The field is already null by default; the assignment states that a plain
        // ArticleFrameParams carries no category colour.
        this.categoryColor = null;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    /**
     * No setter is shown; within this class the field is assigned only by the copy constructor.
     */
    public String getTheaterId() {
        return theaterId;
    }

    public List<LiveEvent> getLiveEvents() {
        return liveEvents;
    }

    public void setLiveEvents(List<LiveEvent> liveEvents) {
        this.liveEvents = liveEvents;
    }

    /**
     * Implements Serializable, so its fields take part in Java serialization.
     */
    public static class LiveEvent implements Serializable {
        private Text title;
        private Text date;

        public Text getTitle() {
            return title;
        }

        public void setTitle(Text title) {
            this.title = title;
        }

        public Text getDate() {
            return date;
        }

        public void setDate(Text date) {
            this.date = date;
        }
    }
}
