/*
 * Turns one edition's JSON object into a ReaderEdition. It combines JSON fields with values given
 * at construction, which are either a Feed or edition and publication guids. Nested section and
 * page lists are parsed through mParserManager. Each constructor sets the last-modified formatter
 * to GMT before any parse, and setFallbackDate and setParsePages affect only parses that run after
 * them. A failure in sections or pages is reported and skipped, so the rest of the edition is
 * still filled. Any other failure is reported and the partly built edition is returned.
 */
package com.sollario.reader_sdk.component.parser.content;

import android.text.TextUtils;
import android.util.Log;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.ListParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class ReaderEditionParser extends BasicParser<ReaderEdition> {

    /**
     * Day/month/year with a 12-hour clock and an AM/PM marker, read in the US locale and, as each
     * constructor sets it, in GMT.
     */
    public static final String LAST_MODIFIED_PATTERN = "dd/MM/yyyy hh:mm:ss aa";

    protected static final String TAG = "ReaderEditionParser";

    private String mFallbackDate;
    /**
     * When false, parse skips the pages array but still takes the page count from the JSON when
     * present.
     */
    private boolean mParsePages = true;

    private SimpleDateFormat mLastModifiedFormatter = new SimpleDateFormat(LAST_MODIFIED_PATTERN, Locale.US);

    //External data passed in for this one, not expected in json
    private String mExtEditionGuid;
    private String mExtPublicationGuid;
    private String mExtUrl;
    private String mExtContentLocation;
    private String mExtFileName;
    private String mExtKey;
    private String mExtContentType;
    /**
     * These flags are copied onto the edition and passed to every page parser, so the pages share
     * the edition's cache and zip origin.
     */
    private boolean mExtIsFromCache;
    private boolean mExtIsFromZip;

    /**
     * Takes the edition guid, URL, content directory, file name, key and cache/zip flags from the
     * feed. The publication guid stays null, so the publication id can only come from the JSON.
     */
    public ReaderEditionParser(Feed feed){
        super();

        mLastModifiedFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        init(feed);
    }

    @Override
    public ReaderEdition parse(Object json) {
        // Uses -1 as the position when the caller gives none.
        return parse(json, -1);
    }
    @Override
    public ReaderEdition parse(Object json, int position) {
        super.parse(json, position);
        try {
            mResult = new ReaderEdition();
            // A null mRootJson throws here and lands in the outer catch, which reports it and
            // returns an edition with no fields set. isencrypted wins over hasEncryption, and when
            // both are missing the value is false.
            mResult.setIsEncrypted(mRootJson.optBoolean("isencrypted", mRootJson.optBoolean("hasEncryption", false)));
            mResult.setPublicationName(mRootJson.optString("publicationName", mRootJson.optString("publication")));
            // With the Feed constructor, mExtPublicationGuid is null, so a missing publicationGuid
            // leaves the id null.
            mResult.setPublicationId(mRootJson.optString("publicationGuid", mExtPublicationGuid));
            mResult.setName((String) this.parseValue(mRootJson.optString("editionName", mRootJson.optString("name"))));
            mResult.setDisplayName((String) this.parseValue(mRootJson.optString("displayName", mResult.getName())));
            mResult.setDate((String) this.parseValue(mRootJson.optString("date")));
            // The fallback date replaces only an empty or missing JSON date.
            if(TextUtils.isEmpty(mResult.getDate()) && !TextUtils.isEmpty(mFallbackDate))
            {
                mResult.setDate(mFallbackDate);
            }

            // lastmodified is tried before lastModified, and the raw string is stored even when it
            // cannot be parsed.
            String lastModified = (String) this.parseValue(mRootJson.optString("lastmodified", mRootJson.optString("lastModified")));
            mResult.setLastModifiedString(lastModified);
            try {
                if (!TextUtils.isEmpty(lastModified)) {
                    // A string that does not match LAST_MODIFIED_PATTERN throws ParseException,
                    // which is only logged and leaves the numeric lastModified unset.
                    long lastModifiedMs = mLastModifiedFormatter.parse(lastModified).getTime();
                    mResult.setLastModified(lastModifiedMs);
                }
            } catch (ParseException e) {
                Log.w(TAG, "Error - Unable to parse [" + lastModified + "]");
            }

            //Falls back to the externally passed edition guid
            mResult.setEditionGuid(mRootJson.optString("editionGuid", mRootJson.optString("editionguid")));
            if(TextUtils.isEmpty(mResult.getId()))
            {
                mResult.setEditionGuid(mExtEditionGuid);
            }
            // These values come only from the Feed constructor; with the guid-only constructors
            // they stay null.
            mResult.setUrl((String) this.parseValue(mExtUrl));
            mResult.setContentDir((String) this.parseValue(mExtContentLocation));
            mResult.setFileName((String) this.parseValue(mExtFileName));
            mResult.setKey((String) this.parseValue(mExtKey));


            //If we have an android zip url.. set it
            String zipUrl = mRootJson.optString("andZipUrl");

            mResult.setZipUrl((String) this.parseValue(zipUrl));

            // getPopupListEndpoint receives the edition as filled so far, so fields set further
            // down are not yet on it.
            if(mEndpointManager != null) {
                mResult.setPopupListUrl(this.mEndpointManager.getPopupListEndpoint(mResult).toString());
            }
            mResult.setIsFromCache(mExtIsFromCache);
            mResult.setIsFromZip(mExtIsFromZip);

            //Sections
            ReaderSectionParser sectionParser = new ReaderSectionParser();
            try {
                // getJSONArray throws JSONException when sections is missing or is not an array,
                // and that is treated as no sections. Other errors are reported without stopping
                // the rest of the parse.
                mResult.setSections(this.mParserManager.parse(sectionParser, mRootJson.getJSONArray("sections"), null));
            }catch(JSONException e){
                //No sections defined, this is ok.
            }catch(Throwable e){
                ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                ce.setInternalException(e);
                ReaderManager.reportError(ce);
            }


            //Pages
            if(mParsePages) {
                try {
                    JSONArray pages = mRootJson.getJSONArray("pages");
                    // Each page parser gets the edition itself and the same cache and zip flags. A
                    // result that is not a List leaves pages unset.
                    Object resultObj = this.mParserManager.parse(new ListParser(new ReaderPageParser(mResult, mExtIsFromCache, mExtIsFromZip)), pages, null);
                    if (resultObj instanceof List) {
                        mResult.setPages((List) resultObj);
                    }
                } catch (JSONException e) {
                    //No pages defined, this is ok.
                } catch (Throwable e) {
                    ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                    ce.setInternalException(e);
                    ReaderManager.reportError(ce);
                }
            }else{
                Log.d(TAG, "Skipping parsing of pages...");
            }

            //Use the page count from the json if present
            String pageCount = mRootJson.optString((String) this.parseValue("pageCount"));
            if(!TextUtils.isEmpty(pageCount)) {
                mResult.setPageCount(Integer.parseInt(pageCount));
            }else{
                //Otherwise just use length of array if we have it
                if(mResult.getPages() != null) {
                    mResult.setPageCount(mResult.getPages().size());
                }
            }

        }catch(Throwable t){
            ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ce.setInternalException(t);
            ReaderManager.reportError(ce);
        }
        return mResult;
    }

    public ReaderEditionParser(String editionGuid){
        super();

        mLastModifiedFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        mExtEditionGuid = editionGuid;
    }

    public ReaderEditionParser(String editionGuid, String publicationGuid){
        super();

        mLastModifiedFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        mExtEditionGuid = editionGuid;
        mExtPublicationGuid = publicationGuid;
    }


    /**
     * A null feed throws in the first getter; the error is reported and the external fields keep
     * their defaults.
     */
    private void init(Feed feed)
    {
        try{
            mExtEditionGuid = feed.getId();
            mExtUrl = feed.getUrl();
            mExtContentLocation = feed.getContentDir();
            mExtFileName = feed.getFileName();
            mExtKey = feed.getKey();
            mExtIsFromCache = feed.isFromCache();
            mExtIsFromZip = feed.isFromZip();
        }catch(Throwable t){
            ContentException ce = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            ce.setInternalException(t);
            ReaderManager.reportError(ce);
        }
    }

    public void setFallbackDate(String date)
    {
        mFallbackDate = date;
    }

    public void setParsePages(boolean parse)
    {
        mParsePages = parse;
    }

}
