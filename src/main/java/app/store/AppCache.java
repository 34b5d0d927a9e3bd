/*
 * Defines the cache type. Its nested factory returns a new Context-bound AppCacheImpl on every
 * create call.
 */
package app.store;

import android.content.Context;

public interface AppCache {

    abstract class AppCacheFactory {
        private static final AppCache defaultInstance = new AppCacheImpl();

        public static AppCache create(Context context) {
            return new AppCacheImpl(context);
        }
    }
}
