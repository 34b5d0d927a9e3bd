/*
 * Folds each UTF-16 char into a Long by xor, then multiply, letting overflow wrap.
 */
package com.sylavel.handset.utils

object StringHasher {

    fun String.fnv1aHash(): Long {
        var hash = -0x340d631b7bdddcdbL
        for (i in indices) {
            hash = hash xor this[i].code.toLong()
            hash *= 0x100000001b3L
        }
        return hash
    }
}
