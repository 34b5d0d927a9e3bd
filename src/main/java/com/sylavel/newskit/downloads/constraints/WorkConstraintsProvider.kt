/*
 * Contract that returns WorkManager Constraints for download work.
 */
package com.sylavel.newskit.downloads.constraints

import androidx.work.Constraints

interface WorkConstraintsProvider {

    fun provideDownloadConstraints(): Constraints
}
