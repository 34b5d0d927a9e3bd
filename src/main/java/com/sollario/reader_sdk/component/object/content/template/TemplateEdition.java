package com.sollario.reader_sdk.component.object.content.template;

import com.sollario.reader_sdk.component.object.content.PageCollection;

/**
 * An edition of the template reader (pages built from articles rather than PDF replicas); its
 * rows live in the TemplateEdition table.
 */
public class TemplateEdition extends PageCollection {

    public TemplateEdition(String id) {
        super(id);
    }
}
