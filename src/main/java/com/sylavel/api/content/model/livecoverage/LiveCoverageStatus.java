/*
 * Holds a live coverage status as four final values set once in the constructor, with two
 * case-insensitive checks on the status text.
 */
package com.sylavel.api.content.model.livecoverage;

import java.io.Serializable;

/**
 * A story's live coverage: the page that shows it, its status ("enabled", "disabled",
 * "archived"), version (-1 when absent) and theme.
 */
public class LiveCoverageStatus implements Serializable {

    private final String iframeSrc;
    private final String status;
    private final int version;
    private final String theme;

    public LiveCoverageStatus(String iframeSrc, String status, int version, String theme) {
        this.iframeSrc = iframeSrc;
        this.status = status;
        this.version = version;
        this.theme = theme;
    }

    public String getIframeSrc() {
        return iframeSrc;
    }

    public String getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Matches "enabled" in any case, so "ENABLED" gives true; a null status gives false rather
     * than throwing.
     */
    public boolean isEnabled() {
        return "enabled".equalsIgnoreCase(status);
    }

    /**
     * Not the inverse of isEnabled: "archived", null or any other text makes both checks false.
     */
    public boolean isDisabled() {
        return "disabled".equalsIgnoreCase(status);
    }
}
