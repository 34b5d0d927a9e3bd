/*
 * Maps breach types to the phrase getValue returns; EXPIRED_EXCULSIVE is the constant name as
 * written and carries the value expired exclusive, so callers must refer to it by that exact name.
 */
package analytics.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BreachType {
    
    BREACH_TYPE_REGISTERED_PREMIUM("registered premium"),
    BREACH_TYPE_CASUAL("casual"),
    EXPIRED_EXCULSIVE("expired exclusive");
    
    private final String value;
    private static final EnumEntries<BreachType> entries = EnumEntriesKt.enumEntries(values());
    
    private BreachType(String value) {
        this.value = value;
    }
    
    public static EnumEntries<BreachType> getEntries() {
        return entries;
    }
    
    public final String getValue() {
        return value;
    }
}
