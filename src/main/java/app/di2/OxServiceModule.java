/*
 * Combines the Application with a NielsenManager, the type AppHelperModule supplies, through
 * AppModule.INSTANCE.provideNielsenTracker into an OxService; a null result throws
 * NullPointerException via Dagger's check.
 */
package app.di2;

import android.app.Application;

import com.sylavel.handset.utils.NielsenManager;

import ox.OxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OxServiceModule implements Factory {
    public static OxService provide(Application application, NielsenManager nielsenManager) {
        return (OxService) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNielsenTracker(application, nielsenManager));
    }
}
