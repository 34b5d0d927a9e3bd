/*
 * Runs a chained ID5 request through a view model: initRequest checks the cached app config and
 * the last stored ID5 response, then observes three LiveData streams and requests a hashed email.
 * The hashed email starts the ID5 fetch with the partner id, and the ID5 response starts a
 * Snowplow event with its original uid. Every stopping point reports a success flag and a message
 * through one stored callback. As a singleton, each new initRequest replaces the callback and view
 * model the handlers use.
 */
package com.news.metroreel.util.id5

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.model.id5.Id5Response
import com.news.metroreel.model.id5.isExpired
import com.news.metroreel.model.snowplow.SnowplowResponse
import com.news.metroreel.network.ResultWrapper
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.util.ViewModelFactory
import com.news.screens.hostconfigutil.HostUtil
import com.sylavel.api.config.ConfigManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Id5Manager @Inject constructor(
    private val viewModelProvider: ViewModelFactory
) {
    private var appConfig: MEAppConfig? = null
    /**
     * Shared by all handlers, so only the listener from the latest initRequest call is notified.
     */
    private var callback: ((Boolean, String) -> (Unit))? = null
    /**
     * Assigned in initRequest before any observer is registered, so the handlers can rely on it
     * being initialised.
     */
    private lateinit var viewModel: Id5ViewModel

    /**
     * A missing id5Config makes either comparison false, so ID5 then counts as disabled.
     */
    private fun isId5Enabled(config: MEAppConfig): Boolean {
        return when (HostUtil.getInstance().currentHostId) {
            // Host id 3 reads the production switch, every other host the test switch
            3 -> config.id5Config?.prod == "on"
            else -> config.id5Config?.test == "on"
        }
    }

    private fun onHashEmailFetch(email: String) {
        // Failure is reported when the partner id is null or blank, or when getId5 returns null.
        appConfig?.id5PartnerId?.run {
            if (isNotBlank() && viewModel.getId5(email, this) != null) return
        }
        callback?.invoke(false, "Partner id is empty")
    }

    private fun onId5Response(it: ResultWrapper<Id5Response>) {
        when (it) {
            is ResultWrapper.Success -> {
                // With a null originalUid no Snowplow event is sent and the failure is reported.
                it.value.originalUid?.also { originalUId ->
                    viewModel.sendSnowplowEvent(originalUId)
                } ?: callback?.invoke(false, "ID5 Fetch Failed. Original uid is missing.")
            }
            is ResultWrapper.GenericError -> callback?.invoke(false, "ID5 Fetch Failed. ${it.error}")
            else -> callback?.invoke(false, "ID5 Fetch Failed.")
        }
    }

    private fun onSnowplowResponse(it: ResultWrapper<SnowplowResponse>) {
        when (it) {
            is ResultWrapper.Success -> {
                // The callback fires before the response is saved for the next request.
                callback?.invoke(true, "Snowplow Event Successful.")
                viewModel.saveId5ForNextRequest()
            }
            is ResultWrapper.GenericError -> callback?.invoke(false, "Snowplow Event Failed. ${it.error}")
            else -> callback?.invoke(false, "Snowplow Event Failed.")
        }
    }

    fun initRequest(lifecycleOwner: LifecycleOwner, onCompletionListener: ((Boolean, String) -> (Unit))? = null) {
        callback = onCompletionListener
        // These casts require the owner to also be a Context and a ViewModelStoreOwner, such as an
        // activity, or they throw ClassCastException.
        appConfig = ConfigManager.getInstance(lifecycleOwner as Context)
            .getCachedConfig(MEAppConfig::class.java) as? MEAppConfig
        appConfig
            ?.takeIf {
                when {
                    !isId5Enabled(it) -> {
                        onCompletionListener?.invoke(false, "ID5 disabled.")
                        return
                    }

                    // Only a stored, unexpired response skips the request, while no stored
                    // response means a new one is made.
                    AppPreferences.getLastId5Response().let { last -> last != null && !last.isExpired() } -> {
                        onCompletionListener?.invoke(false, "ID5 not expired.")
                        return
                    }

                    else -> true
                }
            }
            ?: run {
                // Reached when the cached config is missing or is not an MEAppConfig.
                onCompletionListener?.invoke(false, "App config is null")
                return
            }

        viewModel =
            ViewModelProvider(lifecycleOwner as ViewModelStoreOwner, viewModelProvider).get(Id5ViewModel::class.java)

        // Observers are attached before getHashEmail so each step receives its result, and they
        // stop with the owner's lifecycle.
        viewModel
            .hashEmail
            .observe(lifecycleOwner, ::onHashEmailFetch)

        viewModel
            .id5Response
            .observe(lifecycleOwner, ::onId5Response)

        viewModel
            .snowplowResponse
            .observe(lifecycleOwner, ::onSnowplowResponse)

        viewModel.getHashEmail()
    }
}
