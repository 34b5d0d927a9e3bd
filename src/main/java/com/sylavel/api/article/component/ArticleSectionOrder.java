/*
 * Supplies a fixed top-to-bottom order of article row types through getSectionTypes. The order
 * runs from the title down to an empty row and an advertisement.
 */
package com.sylavel.api.article.component;

import com.sylavel.api.article.component.Row.RowType;

public class ArticleSectionOrder extends SectionTypeSource {

    private RowType[] sectionOrder = new RowType[]{
            RowType.TITLE,
            RowType.LOGO_BYLINE_TIME_POSTED,
            RowType.QUASAREL,
            RowType.HERO,
            RowType.SEPARATOR,
            RowType.BULLET_LIST,
            RowType.STANDFIRST,
            RowType.DESCRIPTION,
            RowType.MORE_COVERAGE,
            RowType.COMMENTS_BUTTON,
            RowType.NEXT_ARTICLE,
            RowType.EMPTY,
            RowType.ADVERTISEMENT
    };

    @Override
    public Row.RowType[] getSectionTypes() {
        // Returns the same array instance on every call, so a caller that writes into it changes
        // the order seen by later callers.
        return sectionOrder;
    }

}
