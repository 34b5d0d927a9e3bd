/*
 * Maps page view kinds to compact lowercase strings that do not follow the constant names; for
 * example ARTICLE_PAGE_VIEW gives articleview and COMMENTS_PAGE_VIEW gives comments.
 */
package analytics.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageViewType {
    
    CUSTOM_PAGE_VIEW("custompageview"),
    BREACH_PAGE_VIEW("breachview"),
    ARTICLE_PAGE_VIEW("articleview"),
    COMMENTS_PAGE_VIEW("comments");
    
    private final String value;
    private static final EnumEntries<PageViewType> entries = EnumEntriesKt.enumEntries(values());
    
    private PageViewType(String value) {
        this.value = value;
    }
    
    public static EnumEntries<PageViewType> getEntries() {
        return entries;
    }
    
    public final String getValue() {
        return value;
    }
}
