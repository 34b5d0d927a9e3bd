package com.sylavel.newskit.data.framedata.dto;

/**
 * One ticker value as a DataService returns it: the text shown, the ticker's key (its symbol) and
 * the color the value is drawn in.
 */
public class TickerInfo {

    private final String value;
    private final String key;
    private final int color;

    public TickerInfo(String value, String key, int color) {
        this.value = value;
        this.key = key;
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public int getColor() {
        return color;
    }
}
