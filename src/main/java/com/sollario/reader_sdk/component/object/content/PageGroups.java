package com.sollario.reader_sdk.component.object.content;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups an edition's pages are shown in; built from a page list, each page makes a group of
 * its own.
 */
public class PageGroups extends ArrayList<PageGroup> {

    public PageGroups() {
    }

    public PageGroups(List<? extends BaseReaderPage> pages) {
        if (pages != null) {
            for (BaseReaderPage page : pages) {
                add(new PageGroup(page, null));
            }
        }
    }
}
