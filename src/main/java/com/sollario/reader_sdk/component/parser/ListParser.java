package com.sollario.reader_sdk.component.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a JSON array item by item with another parser, giving each item its position. Items the
 * item parser returns null for are left out.
 */
public class ListParser<T> extends BasicParser<List<T>> {

    private final BasicParser<T> mItemParser;

    public ListParser(BasicParser<T> itemParser) {
        super();
        mItemParser = itemParser;
    }

    @Override
    public List<T> parse(Object json, int position) {
        super.parse(json, position);
        mResult = new ArrayList<>();
        if (mRootArray != null) {
            mItemParser.setManagers(mParserManager, mEndpointManager);
            for (int i = 0; i < mRootArray.length(); i++) {
                T item = mItemParser.parse(mRootArray.opt(i), i);
                if (item != null) {
                    mResult.add(item);
                }
            }
        }
        return mResult;
    }
}
