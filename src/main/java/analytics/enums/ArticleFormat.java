/*
 * Maps article formats to string values stored exactly as written: LONG_FORM keeps a space as long
 * form, while SHORT_FORM is the single word shortform.
 */
package analytics.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleFormat {
    
    SNACKABLE("snackable"),
    LONG_FORM("long form"),
    SHORT_FORM("shortform"),
    LIVE("live");
    
    private final String value;
    private static final EnumEntries<ArticleFormat> entries = EnumEntriesKt.enumEntries(values());
    
    private ArticleFormat(String value) {
        this.value = value;
    }
    
    public static EnumEntries<ArticleFormat> getEntries() {
        return entries;
    }
    
    public final String getValue() {
        return value;
    }
}
