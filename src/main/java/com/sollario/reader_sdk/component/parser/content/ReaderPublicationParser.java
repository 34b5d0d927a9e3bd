/*
 * Builds a ReaderPublication from a JSON array of editions and from a publication JSON object,
 * using the pub_guid extra as the default id. A non-empty array is handed to a ListParser over
 * ReaderEditionParser, built with an empty edition guid and this publication guid. An object
 * supplies the name, dates, flags and latest edition guid. readExtras must have stored the guid
 * before parse for these defaults to apply. Any failure is reported and the partly built
 * publication is returned.
 */
package com.sollario.reader_sdk.component.parser.content;

import android.os.Bundle;
import android.text.TextUtils;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.ListParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReaderPublicationParser extends BasicParser<ReaderPublication> {
    private static final String TAG = "ReaderPublicationParser";

    /**
     * Set by readExtras from pub_guid. It is null when the Bundle lacks the key or readExtras has
     * not run.
     */
    private String mPublicationGuid;


    public ReaderPublicationParser(Bundle extras) {
        super(extras);
    }

    @Override
    public ReaderPublication parse(Object json, int position) {
        super.parse(json, position);
        mResult = new ReaderPublication();
        // This is only a default, and the JSON object overwrites it below when present.
        mResult.setId(mPublicationGuid);

        try {
            // A missing or empty array still gets an empty edition list instead of none.
            int size = mRootArray != null ? mRootArray.length() : 0;
            if(size > 0) {
                // The whole input is passed to the ListParser. Each edition takes mPublicationGuid
                // as its publication id when its own JSON has no publicationGuid.
                Object results = this.mParserManager.parse(new ListParser(new ReaderEditionParser("", mPublicationGuid)), json, null);
                if(results instanceof List) {
                    mResult.setEditions((List) results);
                }else{
                    mResult.setEditions(new ArrayList<>());
                }
            }else{
                mResult.setEditions(new ArrayList<>());
            }

            if(mRootJson != null) {
                // Without publicationGuid in the JSON, the id becomes the lowercased extras guid,
                // so "ABC-1" becomes "abc-1". With no extras guid either, it is null.
                mResult.setId(mRootJson.optString("publicationGuid", mPublicationGuid != null ? mPublicationGuid.toLowerCase() : null));

                //Name
                //publication
                mResult.setName(mRootJson.optString("publicationName", mRootJson.optString("publication", mRootJson.optString("name"))));
                mResult.setDisplayName(mRootJson.optString("zoneDisplayName", mResult.getName()));
                mResult.setPublishDate(mRootJson.optString("publishDate", mRootJson.optString("date")));
                mResult.setProcessedDate(mRootJson.optString("processedDate"));

                String lastModified = mRootJson.optString("lastModified");
                if(!TextUtils.isEmpty(lastModified)) {
                    // DateFormat.getInstance uses the default locale's short style. A string it
                    // cannot parse is reported and leaves lastModified unset; the fields below are
                    // still read.
                    try {
                        Date date = DateFormat.getInstance().parse(lastModified);
                        mResult.setLastModified(date.getTime());
                    } catch (ParseException e) {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                    }
                }

                mResult.setIsLive(mRootJson.optBoolean("isLive"));
                mResult.setHasProcessed(mRootJson.optBoolean("hasProcessed"));
                // The empty-string default keeps toLowerCase from running on null, so a missing
                // guid yields an empty string.
                mResult.setLatestEditionGuid(mRootJson.optString("editionGuid", mRootJson.optString("editionGUID", "")).toLowerCase());
            }
        }catch(Throwable t){
            ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG, t);
            ReaderManager.reportError(ce);
        }
        return mResult;
    }

    @Override
    public void readExtras()
    {
        // An exception while reading the Bundle is reported and leaves mPublicationGuid null.
        try {
            if (mExtras != null) {
                mPublicationGuid = mExtras.getString("pub_guid");
            }
        }catch(Exception e){
            ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG, e);
            ReaderManagerInstance.getInstance();
            ReaderManager.reportError(ce);
        }
    }
}
