package com.sylavel.api.content.model;

import java.io.Serializable;

/**
 * The section a story belongs to first: its route and display caption.
 */
public class PrimarySection implements Serializable {
    private String route;
    private String caption;

    public String getRoute() {
        return route;
    }

    public String getCaption() {
        return caption;
    }
}
