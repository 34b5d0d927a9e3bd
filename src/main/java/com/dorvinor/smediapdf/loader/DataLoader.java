package com.dorvinor.smediapdf.loader;

import android.content.Context;

import com.artifex.mupdf.android.SmediaMuPDFCore;
import com.dorvinor.smediapdf.data.ClippingStore;
import com.dorvinor.smediapdf.reader.DocumentListener;

/**
 * Loads what the reader keeps for a document before its pages are shown: the saved clippings.
 */
public class DataLoader {
    private final Context context;

    public DataLoader(Context context, DocumentListener listener, SmediaMuPDFCore core) {
        this.context = context;
    }

    public void load() {
        ClippingStore.getInstance(context).load();
    }
}
