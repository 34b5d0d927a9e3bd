/*
 * Builds the RecentlyViewedArticlesRepo from SharedPreferences, the type PreferencesModule
 * supplies, and a Gson instance via AppModule.INSTANCE.provideRecentlyViewedRepo; null throws
 * NullPointerException through Dagger's check.
 */
package app.di2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sylavel.handset.data.RecentlyViewedArticlesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecentlyViewedModule implements Factory {
    public static RecentlyViewedArticlesRepo provide(SharedPreferences preferences, Gson gson) {
        return (RecentlyViewedArticlesRepo) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecentlyViewedRepo(preferences, gson));
    }
}
