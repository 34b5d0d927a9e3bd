// Stand-in for the Salesforce Marketing Cloud SDK's push module interfaces
// (com.salesforce.marketingcloud.sfmcsdk.modules.push, not served by any registry).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.RegionMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

interface PushModuleInterface {
    fun getRegistrationManager(): RegistrationManager
    fun getRegionMessageManager(): RegionMessageManager
    fun getPushMessageManager(): PushMessageManager
}

fun interface PushModuleReadyListener {
    fun ready(pushInterface: PushModuleInterface)
}
