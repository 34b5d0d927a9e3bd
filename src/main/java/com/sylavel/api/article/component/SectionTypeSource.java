package com.sylavel.api.article.component;

import java.io.Serializable;

/**
 * Supplies additional row types.
 */
abstract public class SectionTypeSource implements Serializable {

    /**
     * @return the row types provided by this source.
     */
    abstract public Row.RowType[] getSectionTypes();

}
