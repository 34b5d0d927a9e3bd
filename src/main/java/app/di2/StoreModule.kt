/*
 * Creates the application-scoped AppStore from the Application.
 */
package app.di2

import android.app.Application
import store.AppStore

object StoreModule {

    fun provideStore(application: Application): AppStore {
        return AppStore(application)
    }
}
