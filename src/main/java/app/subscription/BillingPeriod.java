/*
 * Two billing periods, whose entries list is built once from values() and shared.
 */
package app.subscription;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingPeriod {

    MONTHLY,
    YEARLY;

    /**
     * Built once at class initialisation, so getEntries returns the same instance on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {

        return ENTRIES;

    }
}
