/*
 * Holds one map, shared by the whole process, from unique id to object; every access locks the
 * holder, so screens on different threads can store, read and drop entries.
 */
package com.sollario.reader_sdk.component.content;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects in transit between screens, by unique id, kept in memory.
 */
public class PSDataHolder {

    /**
     * Created on the first getInstance call; the static synchronized method keeps two calls from
     * building two holders.
     */
    private static PSDataHolder sInstance;

    private final Map<String, Object> mVault = new HashMap<>();

    public static synchronized PSDataHolder getInstance() {
        if (sInstance == null) {
            sInstance = new PSDataHolder();
        }
        return sInstance;
    }

    /**
     * Saving again under the same id replaces the earlier object.
     */
    public synchronized void saveData(String uniqueId, Object data) {
        mVault.put(uniqueId, data);
    }

    public synchronized Object getData(String uniqueId) {
        return mVault.get(uniqueId);
    }

    public synchronized void removeData(String uniqueId) {
        mVault.remove(uniqueId);
    }

    public synchronized void emptyTheVaults() {
        mVault.clear();
    }
}
