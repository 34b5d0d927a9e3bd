package com.sollario.reader_sdk.component.parser;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.template.TemplateEdition;

/**
 * Runs the reader's parsers: it hands them the reader's managers, parses, and passes the result on.
 */
public interface IParserManager extends IManager {

    /**
     * Parses json with parser and returns the result; the listener, when given, hears it or the
     * failure.
     */
    <T> T parse(BasicParser<T> parser, Object json, IContentManager.IContentListener<T> listener);

    /**
     * A parser for template edition feeds; its extras name the publication, file name and content
     * directory of the feed.
     */
    BasicParser<TemplateEdition> getTemplateEditionParser();
}
