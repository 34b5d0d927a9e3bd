package com.sylavel.android_analytics.model;

import java.io.Serializable;

/**
 * The article a page view or event is about. Serializable, since it travels in fragment extras.
 */
public class AnalyticsArticle implements Serializable {

    public String mTitle;
    public String mId;
    public String mAuthor;
    public String mSource;
    public String mDateLive;
    public boolean mIsPremium;

    public AnalyticsArticle(String title, String id, String author, String source, String dateLive, boolean isPremium) {
        mTitle = title;
        mId = id;
        mAuthor = author;
        mSource = source;
        mDateLive = dateLive;
        mIsPremium = isPremium;
    }
}
