/*
 * Dagger module that supplies a SharedPreferencesManager built from the Application, which has to
 * be bound elsewhere in the graph.
 */
package com.sylavel.newscomau.app.di.modules;

import android.app.Application;

import com.sylavel.newscomau.app.utils.SharedPreferencesManager;

import dagger.Module;
import dagger.Provides;

@Module
public class NAAppModule {

    @Provides
    SharedPreferencesManager provideSharedPreferenceManager(Application appContext) {
        return new SharedPreferencesManager(appContext);
    }


}
