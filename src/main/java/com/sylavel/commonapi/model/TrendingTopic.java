package com.sylavel.commonapi.model;

/**
 * One topic of the trending-topics feed: the title shown on its chip or image, and the route
 * (section slug) that opens it.
 */
public class TrendingTopic {

    private String title;
    private String route;

    public TrendingTopic(String title, String route) {
        this.title = title;
        this.route = route;
    }

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }
}
