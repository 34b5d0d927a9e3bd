/*
 * Gives the reader a single entry point for saving clips, handing each save to the clippings
 * store.
 */
package com.dorvinor.smediapdf.model;

import android.content.Context;

import com.dorvinor.smediapdf.data.ClippingStore;

/**
 * Keeps the reader's clip data: saving writes the clippings store.
 */
public class ClipManager {
    private static ClipManager instance;
    private final Context context;

    private ClipManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ClipManager getInstance(Context context) {
        if (instance == null) {
            instance = new ClipManager(context);
        }
        return instance;
    }

    public void save() {
        // Writes the store's whole in-memory list to its file.
        ClippingStore.getInstance(context).save();
    }
}
