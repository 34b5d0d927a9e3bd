/*
 * Maps each access level to the lowercase string getValue returns, restricted or free; getEntries
 * hands out one EnumEntries list built from values() when the enum loads.
 */
package analytics.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccessLevel {
    
    RESTRICTED("restricted"),
    FREE("free");
    
    private final String value;
    private static final EnumEntries<AccessLevel> entries = EnumEntriesKt.enumEntries(values());
    
    private AccessLevel(String value) {
        this.value = value;
    }
    
    public static EnumEntries<AccessLevel> getEntries() {
        return entries;
    }
    
    public final String getValue() {
        return value;
    }
}
