package com.sollario.reader_sdk.component.object.content;

/**
 * A popup page of an edition (a page shown over the replica, such as an article or an ad), as the
 * PopupPage table keeps it.
 */
public class PopupPage extends BaseReaderPage {

    public PopupPage() {
    }

    public PopupPage(String id) {
        super(id);
    }
}
