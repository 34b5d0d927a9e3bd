package com.sollario.reader_sdk.component.object.content;

/**
 * A failure met while the reader loads or shows content: why it failed, the tag of the class that
 * met it and, when one was caught, the exception underneath. Callers hand it to
 * NewsstandManager.reportError or ReaderManager.reportError.
 */
public class ContentException extends Exception {

    public enum Reason {
        EXCEPTION,
        CONNECTION_ERROR,
        CACHE_ERROR,
        FILE_NOT_FOUND,
        INVALID_ARTICLES,
        INVALID_IMAGE,
        UNKNOWN
    }

    private final Reason mReason;
    private final String mTag;
    private Throwable mInternalException;

    public ContentException(Reason reason) {
        this(reason, null, null);
    }

    public ContentException(Reason reason, String tag) {
        this(reason, tag, null);
    }

    public ContentException(Reason reason, String tag, Throwable internalException) {
        super(reason + " in " + tag, internalException);
        mReason = reason;
        mTag = tag;
        mInternalException = internalException;
    }

    public Reason getReason() {
        return mReason;
    }

    public String getTag() {
        return mTag;
    }

    public Throwable getInternalException() {
        return mInternalException;
    }

    public void setInternalException(Throwable internalException) {
        mInternalException = internalException;
    }
}
