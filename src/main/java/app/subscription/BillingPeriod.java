package app.subscription;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum BillingPeriod {

    MONTHLY,
    YEARLY;

    /**
     * Built once from values(), so the entry order follows declaration order: MONTHLY, then
     * YEARLY.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {

        return ENTRIES;

    }
}
