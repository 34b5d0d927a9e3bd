/*
 * Stores text scale in a preference and cycles it through a fixed list of four scales, from Small
 * 0.8 to Extra large 1.3, with direct get and set as well. call moves to the next larger scale and
 * wraps to the smallest after the largest.
 */
package com.news.screens.ui.misc;

import com.news.screens.preferences.Preference;
import com.news.screens.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Tool for scaling text.
 */
public class TextScaleCycler {

    private final Preference<Float> textScale;

    public TextScaleCycler(Preference<Float> textScale) {
        this.textScale = textScale;
    }

    /**
     * Builds a new list on each call; entries must stay in ascending order because call picks the
     * first one greater than the current value.
     */
    public List<Pair<Float, String>> availableTextScales() {
        return Arrays.asList(
            new Pair<>(0.8f, "Small"),
            new Pair<>(1.0f, "Medium"),
            new Pair<>(1.15f, "Large"),
            new Pair<>(1.3f, "Extra large")
        );
    }

    /**
     * Example: 1.0 → 1.15; 0.9 → 1.0; 1.3 has no greater entry → 0.8. Throws IllegalStateException
     * when the preference has no value.
     */
    public void call() {
        Float f = textScale.get();
        if (f == null) {
            throw new IllegalStateException("Please check if you have defined the default value " +
                    "in PreferenceModule.");
        }
        List<Pair<Float, String>> availableScales = availableTextScales();
        if (availableScales.isEmpty()) {
            throw new IllegalStateException("Your availableTextScales could not be empty.");
        }

        Pair<Float, String> go = null;
        for (Pair<Float, String> step : availableScales) {
            if (step.getFirst() > f) {
                go = step;
                break;
            }
        }
        if (go == null) {
            textScale.set(availableScales.get(0).getFirst());
        } else {
            textScale.set(go.getFirst());
        }
    }

    public void setTextScale(float scale) {
        textScale.set(scale);
    }

    /**
     * Throws IllegalStateException instead of unboxing null when the preference holds no value.
     */
    public float getTextScale() {
        Float f = textScale.get();
        if (f == null) {
            throw new IllegalStateException("Please check if you have defined the default value " +
                    "in PreferenceModule.");
        }

        return f;
    }
}
