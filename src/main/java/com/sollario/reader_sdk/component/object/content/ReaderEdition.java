/*
 * Extends PageCollection with the fields only an edition has. Its addContent override first lets
 * PageCollection merge the shared fields and then merges these edition fields in the same way. A
 * string from the other copy replaces the stored one only when it is non-empty, and sections and
 * articles only when they are non-null, so a partial copy does not blank what is already known.
 * The six-argument constructor fills the fields an edition listing gives, and the parsed sections
 * and popup articles arrive later through their setters.
 */
package com.sollario.reader_sdk.component.object.content;

import android.text.TextUtils;

import java.util.List;

/**
 * One edition (issue) of a publication: its guid (the content id), the publication it belongs to,
 * its name and date, where its cover and its PDF replica are fetched from, and, once its feed is
 * parsed, its sections, pages and popup articles.
 */
public class ReaderEdition extends PageCollection {

    private String mPublicationName;
    private String mDisplayName;
    private String mCoverUrl;
    private String mPdfUrl;
    private String mLastModifiedString;
    private String mKey;
    private String mZipUrl;
    private String mPopupListUrl;
    private boolean mIsEncrypted;
    private boolean mIsFromZip;
    private List<ReaderSection> mSections;
    private PageGroups mArticles;

    public ReaderEdition() {
    }

    public ReaderEdition(String editionGuid, String publicationName, String name, String date,
                         String coverUrl, String pdfUrl) {
        // Passes the guid up as the content id, then sets name and date through PageCollection's
        // setters because those fields are private to it.
        super(editionGuid);
        mPublicationName = publicationName;
        setName(name);
        setDate(date);
        mCoverUrl = coverUrl;
        mPdfUrl = pdfUrl;
    }

    /**
     * The edition's guid is its id.
     */
    public String getEditionGuid() {
        // Gives the same answer as PageCollection.getEditionGuid, and setEditionGuid writes that
        // same id.
        return getId();
    }

    public void setEditionGuid(String editionGuid) {
        setId(editionGuid);
    }

    public String getPublicationName() {
        return mPublicationName;
    }

    public void setPublicationName(String publicationName) {
        mPublicationName = publicationName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    /**
     * The cover and PDF URLs have no setters, so only the constructor or addContent from another
     * ReaderEdition changes them.
     */
    public String getPdfUrl() {
        return mPdfUrl;
    }

    public String getLastModifiedString() {
        return mLastModifiedString;
    }

    public void setLastModifiedString(String lastModifiedString) {
        mLastModifiedString = lastModifiedString;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getZipUrl() {
        return mZipUrl;
    }

    public void setZipUrl(String zipUrl) {
        mZipUrl = zipUrl;
    }

    public String getPopupListUrl() {
        return mPopupListUrl;
    }

    public void setPopupListUrl(String popupListUrl) {
        mPopupListUrl = popupListUrl;
    }

    public boolean isEncrypted() {
        return mIsEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        mIsEncrypted = isEncrypted;
    }

    public boolean isFromZip() {
        return mIsFromZip;
    }

    public void setIsFromZip(boolean isFromZip) {
        mIsFromZip = isFromZip;
    }

    public List<ReaderSection> getSections() {
        return mSections;
    }

    public void setSections(List<ReaderSection> sections) {
        mSections = sections;
    }

    /**
     * The popup articles of the edition, one group per popup page.
     */
    public PageGroups getArticles() {
        return mArticles;
    }

    public void setArticles(PageGroups articles) {
        mArticles = articles;
    }

    @Override
    public void addContent(PageCollection other) {
        super.addContent(other);
        // A plain PageCollection copy updates only the shared fields, and the edition fields stay
        // as stored.
        if (other instanceof ReaderEdition) {
            ReaderEdition edition = (ReaderEdition) other;
            // Example: a stored cover "a.jpg" and another copy's cover "" keep "a.jpg", while
            // another copy's cover "b.jpg" replaces it.
            if (!TextUtils.isEmpty(edition.mPublicationName)) mPublicationName = edition.mPublicationName;
            if (!TextUtils.isEmpty(edition.mDisplayName)) mDisplayName = edition.mDisplayName;
            if (!TextUtils.isEmpty(edition.mCoverUrl)) mCoverUrl = edition.mCoverUrl;
            if (!TextUtils.isEmpty(edition.mPdfUrl)) mPdfUrl = edition.mPdfUrl;
            if (!TextUtils.isEmpty(edition.mLastModifiedString)) mLastModifiedString = edition.mLastModifiedString;
            if (!TextUtils.isEmpty(edition.mKey)) mKey = edition.mKey;
            if (!TextUtils.isEmpty(edition.mZipUrl)) mZipUrl = edition.mZipUrl;
            if (!TextUtils.isEmpty(edition.mPopupListUrl)) mPopupListUrl = edition.mPopupListUrl;
            // The new lists are taken as references, not copies, so this edition and the other one
            // then share them.
            if (edition.mSections != null) mSections = edition.mSections;
            if (edition.mArticles != null) mArticles = edition.mArticles;
            // Unlike the fields above, these two flags are copied with no check, so merging a copy
            // whose flag is false turns a stored true off.
            mIsEncrypted = edition.mIsEncrypted;
            mIsFromZip = edition.mIsFromZip;
        }
    }
}
