package com.dorvinor.smediapdf.data;

import android.content.Context;

import com.lanrinex.makunatlib.ObjectStorage;
import com.dorvinor.smediapdf.model.Clipping;

import java.util.ArrayList;
import java.util.List;

/**
 * The clippings of all issues, kept in the app's files (clippings.ser). load() reads them back.
 */
public class ClippingStore {
    private static final String FILE_NAME = "clippings.ser";
    private static ClippingStore instance;
    private final Context context;
    private List<Clipping> clippings = new ArrayList<>();

    private ClippingStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ClippingStore getInstance(Context context) {
        if (instance == null) {
            instance = new ClippingStore(context);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized void load() {
        List<Clipping> saved = (List<Clipping>) ObjectStorage.load(context, FILE_NAME);
        clippings = saved != null ? saved : new ArrayList<Clipping>();
    }

    public synchronized void save() {
        ObjectStorage.save(context, new ArrayList<>(clippings), FILE_NAME);
    }

    public synchronized void add(Clipping clipping) {
        clipping.setTime(System.currentTimeMillis());
        clippings.add(clipping);
        save();
    }

    public synchronized List<Clipping> getClippings(String newsfeedId) {
        List<Clipping> result = new ArrayList<>();
        for (Clipping clipping : clippings) {
            if (newsfeedId != null && newsfeedId.equals(clipping.getNewsfeedId())) {
                result.add(clipping);
            }
        }
        return result;
    }

    /**
     * The time of the newest clipping, 0 when it has none.
     */
    public synchronized long getLatestTime(String newsfeedId) {
        long latest = 0;
        for (Clipping clipping : getClippings(newsfeedId)) {
            latest = Math.max(latest, clipping.getTime());
        }
        return latest;
    }
}
