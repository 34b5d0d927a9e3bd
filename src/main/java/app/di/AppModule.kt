/*
 * Builds the app's shared dependencies by hand: a preferences DataStore in the "app_config_cache"
 * file, a Gson instance, a JSON config store built from those two, and a receipt-based
 * subscription checker for auth. Callers pass the DataStore and Gson made here into
 * provideLocalRepository. Each function creates a new object, so callers must keep the result to
 * share it.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthManager
import app.auth.AuthenticationApiHelper
import app.subscription2.AuthRepository2
import app.subscription2.ConfigStore
import app.subscription2.JsonConfigStore
import app.subscription2.ReceiptSubscriptionChecker
import com.google.gson.Gson
import com.news.receipt.ReceiptService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppModule {
    /**
     * The corruption handler swaps an unreadable file for empty preferences instead of failing
     * reads. The SupervisorJob stops one failed child from cancelling the store's scope. DataStore
     * allows only one active instance per file, so call this once per process.
     */
    fun provideDataStore(
        context: Context,
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("app_config_cache") },
        )

    fun provideGson() = Gson()

    fun provideLocalRepository(
        gson: Gson,
        dataStore: DataStore<Preferences>,
    ): ConfigStore = JsonConfigStore(gson, dataStore)

    /**
     * Callers get a ReceiptSubscriptionChecker but see it only as AuthRepository2.
     */
    fun provideAuthRepository(
        authenticationApiHelper: AuthenticationApiHelper,
        receiptService: ReceiptService,
        authAPI: AuthManager,
    ): AuthRepository2 =
        ReceiptSubscriptionChecker(
            authenticationApiHelper,
            receiptService,
            authAPI,
        )
}
