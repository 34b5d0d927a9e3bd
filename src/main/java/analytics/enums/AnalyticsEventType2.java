/*
 * Names analytics event types and the exact string each carries in value; the mobile page view
 * maps to mobile.pageView, and the search page view maps to the plain word search.
 */
package analytics.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsEventType2 {
    
    MOBILE_PAGE_VIEW("mobile.pageView"),
    MOBILE_CUSTOM_EVENT("mobile.customEvent"),
    MOBILE_DEEPLINK_OPEN("deepLink.open"),
    RECOMMENDATION_VIEW("recommendationView"),
    RECOMMENDATION_CLICK("recommendationClick"),
    SEARCH_PAGE_VIEW("search");
    
    private final String value;
    /**
     * Built once when the enum loads, so every getEntries call returns the same list.
     */
    private static final EnumEntries<AnalyticsEventType2> entries = EnumEntriesKt.enumEntries(values());
    
    private AnalyticsEventType2(String value) {
        this.value = value;
    }
    
    public static EnumEntries<AnalyticsEventType2> getEntries() {
        return entries;
    }
    
    public final String getValue() {
        return value;
    }
}
