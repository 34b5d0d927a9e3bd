package com.sollario.reader_sdk.component.parser;

import android.os.Bundle;

import com.sollario.reader_sdk.component.endpoints.IEndpointManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Base of the reader's JSON parsers: parse takes a JSONObject, a JSONArray or their text, keeps it
 * as mRootJson or mRootArray, reads the extras, and returns mResult as the subclass fills it.
 * Extras (guids, cache and zip flags...) come from the bundle given at construction or through
 * setExtras; subclasses read them in readExtras.
 */
public abstract class BasicParser<T> {

    protected Bundle mExtras;
    protected T mResult;
    protected JSONObject mRootJson;
    protected JSONArray mRootArray;
    /** The reader's parser manager, for parsing nested parts; set by the manager before a parse. */
    protected IParserManager mParserManager;
    /** The reader's endpoints, for URLs derived from the parsed content; may be null. */
    protected IEndpointManager mEndpointManager;

    protected BasicParser() {
    }

    protected BasicParser(Bundle extras) {
        mExtras = extras;
    }

    public void setExtras(Bundle extras) {
        mExtras = extras;
    }

    public void setManagers(IParserManager parserManager, IEndpointManager endpointManager) {
        mParserManager = parserManager;
        mEndpointManager = endpointManager;
    }

    /**
     * Reads what the subclass needs from mExtras; called at the start of every parse.
     */
    public void readExtras() {
    }

    /**
     * Text is read as JSON; anything that is neither an object nor an array leaves both roots
     * null. position is the item's place when the parser runs over a list.
     */
    public T parse(Object json, int position) {
        readExtras();
        mResult = null;
        mRootJson = null;
        mRootArray = null;
        Object root = json;
        if (json instanceof String) {
            try {
                root = new JSONTokener((String) json).nextValue();
            } catch (Exception e) {
                root = null;
            }
        }
        if (root instanceof JSONObject) {
            mRootJson = (JSONObject) root;
        } else if (root instanceof JSONArray) {
            mRootArray = (JSONArray) root;
        }
        return mResult;
    }

    /**
     * A parse with no list position.
     */
    public T parse(Object json) {
        return parse(json, -1);
    }

    /**
     * A JSON value as the model keeps it: JSON null, and the "null" text optString gives for it,
     * become null; anything else is returned as it is.
     */
    protected Object parseValue(Object value) {
        if (value == null || value == JSONObject.NULL || "null".equals(value)) {
            return null;
        }
        return value;
    }

    public T getResult() {
        return mResult;
    }
}
