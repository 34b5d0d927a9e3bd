/*
 * Holds a fixed table from brand keys to API token strings behind a single eagerly created
 * instance; only one key can be read back, through its one getter.
 */
package com.sylavel.handset.utils;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BrandTokenRegistry {
    public static final BrandTokenRegistry instance = new BrandTokenRegistry();

    /**
     * Four keys map to token strings and eight map to null, so looking up one of those eight
     * returns null, just as an unknown key does.
     */
    private static final Map<String, String> tokensByBrand = MapsKt.mapOf(
            TuplesKt.to("thedailytelegraph", "API_TOKEN_PLACEHOLDER_1"),
            TuplesKt.to("heraldsun", "API_TOKEN_PLACEHOLDER_2"),
            TuplesKt.to("couriermail", "API_TOKEN_PLACEHOLDER_3"),
            TuplesKt.to("adelaideadvertiser", "API_TOKEN_PLACEHOLDER_4"),
            TuplesKt.to("goldcoastbulletin", null),
            TuplesKt.to("townsvillebulletin", null),
            TuplesKt.to("ntnews", null),
            TuplesKt.to("mercury", null),
            TuplesKt.to("geelongadvertiser", null),
            TuplesKt.to("cairnspost", null),
            TuplesKt.to("twt", null),
            TuplesKt.to("tch", null));

    /**
     * A private constructor leaves the static instance as the only object of this class.
     */
    private BrandTokenRegistry() {
    }

    public final String getHeraldSunToken() {
        // Reads the value under one fixed key, which holds a non-null string in the table above.
        return tokensByBrand.get("heraldsun");
    }
}
