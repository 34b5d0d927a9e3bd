/*
 * Lists the two share channels, email and social, each paired with the lowercase string getValue
 * returns; getEntries exposes the entry list cached when the enum loads.
 */
package analytics.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareChannel {
    
    EMAIL("email"),
    SOCIAL("social");
    
    private final String value;
    private static final EnumEntries<ShareChannel> entries = EnumEntriesKt.enumEntries(values());
    
    private ShareChannel(String value) {
        this.value = value;
    }
    
    public static EnumEntries<ShareChannel> getEntries() {
        return entries;
    }
    
    public final String getValue() {
        return value;
    }
}
