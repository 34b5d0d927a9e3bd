// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.sfmcsdk.SFMCSdk (not served by
// any registry): configured locally (there is no server), it hands its push module and identity to those who
// request it; the push module shows received messages as the app's config says; the identity keeps the profile
// id and attributes it is given, readable back; nothing is sent.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.RegionMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        fun build(init: Builder.() -> Unit): SFMCSdkModuleConfig =
            SFMCSdkModuleConfig(Builder().apply(init).pushModuleConfig)
    }
}

class Identity {
    var profileId: String? = null
        private set
    private val attributes = mutableMapOf<String, String>()

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    fun setProfileAttributes(values: Map<String, String>) {
        attributes.putAll(values)
    }

    fun getProfileAttributes(): Map<String, String> = attributes.toMap()
}

class SFMCSdk private constructor(private val push: PushModuleInterface?) {
    val identity = Identity()

    /** Calls the listener with the push module, if one was configured. */
    fun mp(readyListener: PushModuleReadyListener) {
        push?.let { readyListener.ready(it) }
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val pending = mutableListOf<(SFMCSdk) -> Unit>()

        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            val pushConfig = config.pushModuleConfig
            val push = pushConfig?.let { LocalPushModule(RegistrationManager(context.applicationContext ?: context), PushMessageManager(it)) }
            val sdk = synchronized(this) {
                SFMCSdk(push).also { instance = it }
            }
            onInitialized(InitializationStatus(InitializationStatus.SUCCESS))
            val waiting = synchronized(this) { pending.toList().also { pending.clear() } }
            waiting.forEach { it(sdk) }
        }

        /** Calls the listener with the SDK once it is configured (at once if it already is). */
        fun requestSdk(readyListener: (SFMCSdk) -> Unit) {
            val sdk = synchronized(this) {
                instance ?: run {
                    pending += readyListener
                    null
                }
            }
            sdk?.let(readyListener)
        }
    }

    private class LocalPushModule(
        private val registrationManager: RegistrationManager,
        private val pushMessageManager: PushMessageManager
    ) : PushModuleInterface {
        private val regionMessageManager = RegionMessageManager()
        override fun getRegistrationManager(): RegistrationManager = registrationManager
        override fun getRegionMessageManager(): RegionMessageManager = regionMessageManager
        override fun getPushMessageManager(): PushMessageManager = pushMessageManager
    }
}
