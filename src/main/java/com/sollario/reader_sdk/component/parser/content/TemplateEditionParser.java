package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.template.TemplateEdition;
import com.sollario.reader_sdk.component.parser.BasicParser;

/**
 * Builds a TemplateEdition from its feed. The publication id, file name and content directory come
 * from the extras ("pub_guid", "filename", "content_dir"); the pages come later, with the edition's
 * additional content.
 */
public class TemplateEditionParser extends BasicParser<TemplateEdition> {

    private String mPublicationGuid;
    private String mFileName;
    private String mContentDir;

    @Override
    public void readExtras() {
        if (mExtras != null) {
            mPublicationGuid = mExtras.getString("pub_guid");
            mFileName = mExtras.getString("filename");
            mContentDir = mExtras.getString("content_dir");
        }
    }

    @Override
    public TemplateEdition parse(Object json, int position) {
        super.parse(json, position);
        if (mRootJson == null) {
            return null;
        }
        mResult = new TemplateEdition((String) parseValue(mRootJson.optString("editionGuid", mRootJson.optString("id"))));
        mResult.setDate((String) parseValue(mRootJson.optString("date")));
        mResult.setPublicationId((String) parseValue(mRootJson.optString("publicationGuid", mPublicationGuid)));
        mResult.setPageCount(mRootJson.optInt("pageCount"));
        mResult.setFileName(mFileName);
        mResult.setContentDir(mContentDir);
        return mResult;
    }
}
