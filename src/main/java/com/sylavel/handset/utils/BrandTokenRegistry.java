package com.sylavel.handset.utils;

import java.util.Map;

import maps.MapUtils;
import pairs.PairFactory;

/**
 * Singleton with a private constructor. The map is static and fixed at class load.
 */
public final class BrandTokenRegistry {
    public static final BrandTokenRegistry instance = new BrandTokenRegistry();

    /**
     * Brands mapped to null have no token. Map.get also returns null for a brand that is absent.
     */
    private static final Map<String, String> tokensByBrand = MapUtils.mapOfPairs(
            PairFactory.of("thedailytelegraph", "API_TOKEN_PLACEHOLDER_1"),
            PairFactory.of("heraldsun", "API_TOKEN_PLACEHOLDER_2"),
            PairFactory.of("couriermail", "API_TOKEN_PLACEHOLDER_3"),
            PairFactory.of("adelaideadvertiser", "API_TOKEN_PLACEHOLDER_4"),
            PairFactory.of("goldcoastbulletin", null),
            PairFactory.of("townsvillebulletin", null),
            PairFactory.of("ntnews", null),
            PairFactory.of("mercury", null),
            PairFactory.of("geelongadvertiser", null),
            PairFactory.of("cairnspost", null),
            PairFactory.of("twt", null),
            PairFactory.of("tch", null));

    private BrandTokenRegistry() {
    }

    /**
     * The only brand token exposed; no other key is read.
     */
    public final String getHeraldSunToken() {
        return tokensByBrand.get("heraldsun");
    }
}
