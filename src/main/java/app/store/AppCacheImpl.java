/*
 * Implements the cache around an optional Android Context. The no-argument constructor leaves
 * context null, so any code that reads it must allow for that.
 */
package app.store;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AppCacheImpl implements AppCache {
    private static final Logger logger = LoggerFactory.getLogger(AppCacheImpl.class);
    private Context context;

    public AppCacheImpl() {
    }

    public AppCacheImpl(Context context) {
        this.context = context;
    }
}
