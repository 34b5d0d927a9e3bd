package com.sollario.reader_sdk.component.parser.content;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.parser.BasicParser;

/**
 * Builds one replica page of an edition's "pages" array. The page belongs to the given edition
 * and takes its publication, content directory, key, encryption and last change, and the cache
 * and zip flags it was loaded with; its position in the array is its page number when the JSON
 * gives none.
 */
public class ReaderPageParser extends BasicParser<ReaderPage> {

    private final ReaderEdition mEdition;
    private final boolean mIsFromCache;
    private final boolean mIsFromZip;

    public ReaderPageParser(ReaderEdition edition, boolean isFromCache, boolean isFromZip) {
        super();
        mEdition = edition;
        mIsFromCache = isFromCache;
        mIsFromZip = isFromZip;
    }

    @Override
    public ReaderPage parse(Object json, int position) {
        super.parse(json, position);
        if (mRootJson == null) {
            return null;
        }
        mResult = new ReaderPage((String) parseValue(mRootJson.optString("pageGuid", mRootJson.optString("id"))));
        mResult.setPageType("normal");
        mResult.setPageNum(mRootJson.optInt("pageNum", position + 1));
        mResult.setName((String) parseValue(mRootJson.optString("name")));
        mResult.setDisplayName((String) parseValue(mRootJson.optString("displayName", mResult.getName())));
        mResult.setUrl((String) parseValue(mRootJson.optString("url", mRootJson.optString("pdfUrl"))));
        mResult.setFileName((String) parseValue(mRootJson.optString("fileName")));
        mResult.setThumbnailUrl((String) parseValue(mRootJson.optString("thumbnailUrl")));
        mResult.setCoralEnabled(mRootJson.optBoolean("coralEnabled"));
        mResult.setCoralAssetId((String) parseValue(mRootJson.optString("coralAssetId")));
        mResult.setCoralPublicUrl((String) parseValue(mRootJson.optString("coralPublicUrl")));
        if (mEdition != null) {
            mResult.setEditionGuid(mEdition.getId());
            mResult.setPubGuid(mEdition.getPublicationId());
            mResult.setContentDir(mEdition.getContentDir());
            mResult.setKey(mEdition.getKey());
            mResult.setIsEncrypted(mEdition.isEncrypted());
            mResult.setLastModified(mEdition.getLastModified());
        }
        if (TextUtils.isEmpty(mResult.getId())) {
            return null;
        }
        mResult.setIsFromCache(mIsFromCache);
        mResult.setIsFromZip(mIsFromZip);
        return mResult;
    }
}
