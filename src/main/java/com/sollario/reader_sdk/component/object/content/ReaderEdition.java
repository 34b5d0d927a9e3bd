package com.sollario.reader_sdk.component.object.content;

/**
 * One edition (issue) of a publication as the newsstand lists it: its id, the publication it
 * belongs to, its name and date, and where its cover and its PDF replica are fetched from.
 */
public class ReaderEdition {

    private final String mEditionGuid;
    private final String mPublicationName;
    private final String mName;
    private final String mDate;
    private final String mCoverUrl;
    private final String mPdfUrl;

    public ReaderEdition(String editionGuid, String publicationName, String name, String date,
                         String coverUrl, String pdfUrl) {
        mEditionGuid = editionGuid;
        mPublicationName = publicationName;
        mName = name;
        mDate = date;
        mCoverUrl = coverUrl;
        mPdfUrl = pdfUrl;
    }

    public String getEditionGuid() {
        return mEditionGuid;
    }

    /**
     * The edition's id is its guid.
     */
    public String getId() {
        return mEditionGuid;
    }

    public String getPublicationName() {
        return mPublicationName;
    }

    public String getName() {
        return mName;
    }

    public String getDate() {
        return mDate;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getPdfUrl() {
        return mPdfUrl;
    }
}
