/*
 * Passes context and value unchanged to AppModule.INSTANCE.provideNielsenManager and returns its
 * NielsenManager; Dagger's checkNotNullFromProvides throws NullPointerException when that call
 * yields null.
 */
package app.di2;

import android.content.Context;

import com.sylavel.handset.utils.NielsenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppHelperModule implements Factory {
    public static NielsenManager provide(Context context, String value) {
        return (NielsenManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNielsenManager(context, value));
    }
}
