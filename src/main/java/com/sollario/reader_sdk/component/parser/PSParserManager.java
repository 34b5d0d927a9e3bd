/*
 * Parses JSON on the caller's thread and reports the result both as the return value and to an
 * optional listener.
 */
package com.sollario.reader_sdk.component.parser;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.template.TemplateEdition;
import com.sollario.reader_sdk.component.parser.content.TemplateEditionParser;

/**
 * The reader's parser manager. A failure thrown by a parser reaches the listener as an EXCEPTION
 * and gives a null result.
 */
public class PSParserManager extends BaseManager implements IParserManager {

    private static final String TAG = PSParserManager.class.getSimpleName();

    public PSParserManager(IReaderManager readerManager) {
        super(readerManager);
    }

    @Override
    public <T> T parse(BasicParser<T> parser, Object json, IContentManager.IContentListener<T> listener) {
        final T result;
        try {
            // Runs before parse on every call, so the parser holds this manager and the endpoint
            // manager while parsing; a throw here is also caught.
            parser.setManagers(this, mReaderManager.getEndpointManager());
            // Position -1 means no array position; ReaderPageParser would then number a page
            // without pageNum as 0 (-1 + 1).
            result = parser.parse(json, -1);
        } catch (Throwable t) {
            if (listener != null) {
                listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
            }
            return null;
        }
        if (listener != null) {
            // Outside the try, so a throwing listener is not reported as a failed parse; a null
            // result is still delivered.
            listener.deliverContent(result);
        }
        return result;
    }

    @Override
    public BasicParser<TemplateEdition> getTemplateEditionParser() {
        // A fresh parser each call, since parsers keep their last JSON, extras and result in
        // fields.
        return new TemplateEditionParser();
    }
}
