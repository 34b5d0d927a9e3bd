/*
 * Exposes one private SharedPreferences file named "newskit", plus a reactive wrapper around that
 * same instance, both as singletons.
 */
package com.news.screens.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.news.screens.preferences.RxSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PreferenceModule {
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences {
        return app.getSharedPreferences("newskit", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideRxSharedPreferences(prefs: SharedPreferences): RxSharedPreferences {
        // Wraps the singleton above, so both views read and write one store.
        return RxSharedPreferences.create(prefs)
    }
}
