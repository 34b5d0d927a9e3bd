/*
 * Download work may only run while some network connection is available.
 */
package com.sylavel.newskit.downloads.constraints

import androidx.work.Constraints
import androidx.work.NetworkType

open class WorkConstraintsProviderImpl : WorkConstraintsProvider {

    override fun provideDownloadConstraints(): Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
