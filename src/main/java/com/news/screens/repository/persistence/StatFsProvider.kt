package com.news.screens.repository.persistence

import android.os.StatFs

/**
 * Makes the StatFs that tells the free space of a path.
 */
open class StatFsProvider {
    open fun createStatFs(path: String): StatFs = StatFs(path)
}
