package com.sollario.reader_sdk.component.action;

/**
 * The reader's own observer: before an action reaches any observer, it adds the parameters that
 * every action carries.
 */
public interface ReaderActionListener extends IActionListener {

    void addParams(Action action);
}
