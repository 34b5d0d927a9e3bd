// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.ErrorListener (not served by any registry):
// the error half of the catalog callbacks.
package com.brightcove.player.edge;

import android.util.Log;

import java.util.List;

public abstract class ErrorListener {
    public void onError(List<CatalogError> errors) {
        for (CatalogError error : errors) {
            Log.e("Catalog", error.toString(), error.getThrowable());
        }
    }
}
