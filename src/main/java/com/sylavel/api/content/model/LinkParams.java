/*
 * Holds one image-link setting, includeSharpen, as a String that its getter and setter pass
 * through unchanged.
 */
package com.sylavel.api.content.model;

import java.io.Serializable;

/**
 * Parameters that go with an image link.
 */
public class LinkParams implements Serializable {

    private String includeSharpen;

    public String getIncludeSharpen() {
        return includeSharpen;
    }

    public void setIncludeSharpen(String includeSharpen) {
        this.includeSharpen = includeSharpen;
    }
}
