package com.sylavel.handset.utils

import com.sylavel.heraldsun.R

/**
 * Menu icons named in the config (e.g. "ic_horoscope"), looked up by drawable name.
 */
object IconResources {
    val iconResources: Map<String?, Int> by lazy {
        R.drawable::class.java.fields.associate { it.name to it.getInt(null) }
    }
}
