package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.ReaderSection;
import com.sollario.reader_sdk.component.parser.BasicParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an edition's "sections" array: each section's name ("name" or "sectionName") and the page
 * it starts on ("pageNum" or "startPage"). Items that are not objects are skipped.
 */
public class ReaderSectionParser extends BasicParser<List<ReaderSection>> {

    @Override
    public List<ReaderSection> parse(Object json, int position) {
        super.parse(json, position);
        mResult = new ArrayList<>();
        if (mRootArray != null) {
            for (int i = 0; i < mRootArray.length(); i++) {
                JSONObject item = mRootArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                ReaderSection section = new ReaderSection();
                section.setName((String) parseValue(item.optString("name", item.optString("sectionName"))));
                section.setPageNum(item.optInt("pageNum", item.optInt("startPage")));
                mResult.add(section);
            }
        }
        return mResult;
    }
}
