/*
 * Builds a PopupPage from one popup's JSON object and merges in context read from the extras
 * Bundle. readExtras stores the edition and publication guids, the cache and zip flags and a
 * fallback last-modified time in fields, and parse copies them onto each page it builds. Any
 * exception during building is reported through ReaderManager.reportError, and the partly filled
 * page is still returned.
 */
package com.sollario.reader_sdk.component.parser.content;

import android.os.Bundle;
import android.util.Log;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PopupPage;
import com.sollario.reader_sdk.component.parser.BasicParser;

public class PopupParser extends BasicParser<PopupPage> {
    private static final String TAG = "PopupParser";

    /**
     * These are set from the extras in readExtras. A key missing from the Bundle leaves the
     * strings null, the flags false and mLastModified at 0.
     */
    private String mPubGuid;
    private String mEditionGuid;
    private boolean mIsFromCache;
    private boolean mIsFromZip;
    private long mLastModified = 0;

    @Override
    public PopupPage parse(Object json, int position) {
        // When mRootJson is null, nothing is built here and whatever mResult already holds is
        // returned.
        super.parse(json, position);

        try {
            if(mRootJson != null) {
                mResult = new PopupPage();
                mResult.setId(mRootJson.optString("id"));
                mResult.setEditionGuid(mEditionGuid);
                mResult.setPubGuid(mPubGuid);
                // optString yields an empty string for a missing key, so trim cannot be called on
                // null here.
                mResult.setName(mRootJson.optString("headline").trim());

                //Display name falls back to the headline
                mResult.setDisplayName(mRootJson.optString("displayName", mResult.getName()).trim());
                mResult.setParentPage(mRootJson.optInt("parentpage"));

                String url = mRootJson.optString("url");
                // Guid-based links are marked with v=sdk, so "page?guid=abc" becomes
                // "page?guid=abc&v=sdk". A link with an artguid parameter, or one that already
                // contains v=sdk, is left unchanged, so the same URL parsed again does not get the
                // marker twice.
                if(!url.contains("?artguid=") && !url.contains("&artguid=")
                        && (url.contains("?guid=") || url.contains("&guid=")) && !url.contains("v=sdk"))
                {
                    url += "&v=sdk";
                }

                mResult.setUrl(url);
                mResult.setFileName(mRootJson.optString("filename"));
                mResult.setThumbnailUrl(mRootJson.optString("image"));

                mResult.setCustomUniqueId(mRootJson.optString("uniqueId"));
                mResult.setAuthor(mRootJson.optString("author").trim());

                //Other Vars
                mResult.setPageNum(position + 1);
                // The page number set just above is one-based, so position 0 becomes page 1.
                mResult.setPageType("popup");
                mResult.setContentType("html");
                mResult.setIsFromCache(mIsFromCache);
                mResult.setIsFromZip(mIsFromZip);
                mResult.setLastModified(mRootJson.optLong("lastModified"));
                // A lastModified that is 0 or missing in the JSON gives way to the last_modified
                // extra, which is itself 0 when absent.
                if(mResult.getLastModified() == 0)
                {
                    mResult.setLastModified(mLastModified);
                }

                // getString runs only when the key exists, so a missing custom-article-id leaves
                // the field unset instead of throwing.
                if(mRootJson.has("custom-article-id"))
                {
                    mResult.setCustomArticleId(mRootJson.getString("custom-article-id"));
                }

                // Coral commenting fields
                mResult.setCoralEnabled(mRootJson.optBoolean("coralEnabled", false));
                // When absent, the asset id and public URL default to null rather than an empty
                // string.
                mResult.setCoralAssetId(mRootJson.optString("coralAssetId", null));
                mResult.setCoralPublicUrl(mRootJson.optString("coralPublicUrl", null));
                mResult.setCoralCommentsShown(mRootJson.optBoolean("coralCommentsShown", false));
                Log.d("PS_Commenting", "PopupParser: id=" + mResult.getId() +
                        " enabled=" + mResult.isCoralEnabled() + " assetId=" + mResult.getCoralAssetId());

            }
        }catch(Throwable t){
            ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ce.setInternalException(t);
            ReaderManager.reportError(ce);
        }

        return mResult;
    }

    public PopupParser(Bundle extras) {
        super(extras);
    }

    @Override
    public void readExtras()
    {
        super.readExtras();
        if(mExtras != null)
        {
            // Bundle getters return null, false or 0 for absent keys, and parse copies these
            // unchanged.
            mEditionGuid = mExtras.getString("editionguid");
            mPubGuid = mExtras.getString("pub_guid");

            mIsFromCache = mExtras.getBoolean("is_from_cache");
            mIsFromZip = mExtras.getBoolean("is_from_zip");
            mLastModified = mExtras.getLong("last_modified");
        }
    }
}
