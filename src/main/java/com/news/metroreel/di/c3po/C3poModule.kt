/*
 * Dagger module providing a C3poRepo whose host settings follow the current HostUtil host id: the
 * endpoint, an optional API key, the auth ID token and a product id from the short app name.
 */
package com.news.metroreel.di.c3po

import android.app.Application
import android.content.Context

import com.news.c3po.api.model.C3poHost
import com.news.c3po.C3poRepo
import com.news.metroreel.R
import com.news.screens.hostconfigutil.HostUtil
import com.sylavel.api.auth.AuthAPI

import dagger.Module
import dagger.Provides

import java.util.Locale

@Module
class C3poModule {
    // Known host ids use the base domain; any other host goes straight to the GraphQL endpoint.
    private fun getApiEndpoint(context: Context): String {
        return when (HostUtil.getInstance().currentHostId) {
            0,
            4,
            5 -> context.getString(R.string.base_domain, "sit")
            2,
            3 -> context.getString(R.string.base_domain, "")
            1 -> context.getString(R.string.base_domain, "uat")
            else -> {
                "https://c3po-api.example/graphql"
            }
        }
    }
    private fun getProductId(context: Context): String {
        // A short app name of "Reel" gives "android.reel"; Locale.ROOT keeps the lowercasing the
        // same whatever the device locale.
        return "android." + context.getString(R.string.short_app_name).lowercase(Locale.ROOT)
    }
    /**
     * Computed once when the module is built, while the endpoint is read on each getRepo call.
     * Host ids 0 to 5 send no key.
     */
    private val apiKey: String? = when (HostUtil.getInstance().currentHostId) {
        0,
        1,
        2,
        3,
        4,
        5 -> null
        else -> {
            "YOUR_C3PO_API_KEY"
        }
    }

    @Provides
    fun getRepo(appContext: Application, authAPI: AuthAPI): C3poRepo {
        val context: Context = appContext
        // The ID token is read at provide time, so the repo holds whatever token AuthAPI has at
        // that moment.
        return C3poRepo(C3poHost(getApiEndpoint(context), apiKey, authAPI.idToken, getProductId(context)))
    }
}
