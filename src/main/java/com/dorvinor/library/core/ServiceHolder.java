package com.dorvinor.library.core;

import com.dorvinor.library.service.FeedService;

/**
 * Holds the running feed service, set when the service is created.
 */
public class ServiceHolder {
    private static FeedService service;

    public static FeedService getService() {
        return service;
    }

    public static void setService(FeedService feedService) {
        service = feedService;
    }
}
