/*
 * Keeps a growable flat array of three-long entries linked into a tree. Each entry's slot 2 holds
 * its own 26-bit id, its parent's id and the offset in longs to its last child. append links a new
 * entry only to an earlier entry with the parent's id. replace rewrites one entry and, when the
 * words in slot 0 change, shifts every descendant by the same amounts through propagateShift.
 * Lookups scan from the front and act on the first matching id. remove leaves a sentinel, and
 * compact later copies the live entries into spare and swaps the two arrays.
 */
package app.bits

/**
 * Mutable table of entries packed into three longs each:
 *  - **Slot 0** = two 32-bit values (high word, low word)
 *  - **Slot 1** = two 32-bit values (high word, low word)
 *  - **Slot 2** = id (bits 0..25), parent id (bits 26..51), distance to the
 *    last child entry (bits 52..60), updated flag (bit 61) and two boolean
 *    flags (bits 62 and 63)
 *
 * Removed entries hold -1 in slots 0 and 1 and 0x1FFFFFFFFFFFFFFF in slot 2
 * until [compact] drops them.
 */
class PackedEdgeTable {

    /**
     * Capacity starts at 192 longs, which is 64 entries.
     */
    var slots: LongArray = LongArray(192)
    /**
     * Holds no lasting data: compact fills it and propagateShift uses it as a stack, so it must
     * stay as long as slots.
     */
    var spare: LongArray = LongArray(192)
    /**
     * Counted in longs, not entries, and still includes removed entries until compact runs.
     */
    var usedSize: Int = 0

    val size: Int get() = usedSize / 3

    fun clearFlags() {
        val work = slots
        val n = usedSize
        var i = 0
        while (i < work.size - 2 && i < n) {
            // Clears only bit 61, the updated flag, in every entry.
            work[i + 2] = work[i + 2] and 0xDFFFFFFFFFFFFFFFuL.toLong()
            i += 3
        }
    }

    fun compact() {
        val src = slots
        val n = usedSize
        val dst = spare
        var outI = 0
        var inI = 0
        while (inI < src.size - 2 && outI < dst.size - 2 && inI < n) {
            // Skips removed entries. For example, entries A, removed, B with usedSize 9 leave A at
            // 0 and B at 3, with usedSize 6.
            if (src[inI + 2] != 0x1FFFFFFFFFFFFFFFL) {
                dst[outI] = src[inI]
                dst[outI + 1] = src[inI + 1]
                dst[outI + 2] = src[inI + 2]
                outI += 3
            }
            inI += 3
        }
        usedSize = outI
        // After the swap the old array's contents are stale scratch.
        slots = dst
        spare = src
    }

    fun append(
        startT: Int, aS: Int, aT: Int, bS: Int, bT: Int,
        strandIdx: Int = -1, foreign: Boolean = false, trailing: Boolean = false,
    ) {
        val pos = usedSize
        val target = slots
        usedSize += 3
        // Grows as soon as the new usedSize reaches capacity. Adding a 64th entry makes usedSize
        // 192, so 192 longs become 384.
        if (target.size <= usedSize) grow(target.size, pos, target)

        // Re-read because grow replaces slots.
        val w = slots
        w[pos] = ((aS.toLong() and 0xFFFFFFFFL) shl 32) or (aT.toLong() and 0xFFFFFFFFL)
        w[pos + 1] = ((bS.toLong() and 0xFFFFFFFFL) shl 32) or (bT.toLong() and 0xFFFFFFFFL)

        val flip = if (foreign) 1L else 0L
        val tStrand = if (trailing) 1L else 0L
        // Ids are cut to 26 bits, and every lookup masks the same way, so startT values that
        // differ only above bit 25 find the same entry. A negative strandIdx still stores
        // 0x3FFFFFF as the parent id.
        val tStart = strandIdx and 0x3FFFFFF
        val tEnd = startT and 0x3FFFFFF
        // A new entry starts with the updated flag set and a child distance of zero.
        w[pos + 2] = (tStrand shl 63) or (flip shl 62) or
            (1L shl 61) or
            (tStart.toLong() shl 26) or tEnd.toLong()

        if (strandIdx < 0) return
        // Records the distance to this entry on the nearest earlier entry with the parent's id.
        var d = pos - 3
        while (d >= 0) {
            val g = d + 2
            val flags = w[g]
            val indexBits = (flags.toInt() and 0x3FFFFFF).toLong()
            if (indexBits == tStart.toLong()) {
                // The mask keeps bits 0..51 and 61..63 and writes the offset into 52..60. Each
                // later child overwrites it, so it ends up pointing at the last child. For
                // example, a parent at 3 and a child at 12 store 9.
                w[g] = (0xE00FFFFFFFFFFFFFuL.toLong() and flags) or
                    ((pos - d).toLong() and 0x1FFL shl 52)
                return
            }
            d -= 3
        }
    }

    fun markDeleted(word: Int) {
        val needle = (word and 0x3FFFFFF).toLong()
        val work = slots
        val n = usedSize
        var g = 0
        while (g < work.size - 2 && g < n) {
            val flags = work[g + 2]
            if ((flags.toInt() and 0x3FFFFFF).toLong() == needle) {
                // Sets only bit 61, the updated flag, on the first entry with this id. Slots 0 and
                // 1 are left as they are.
                work[g + 2] = (0x20000000uL.toLong() shl 32) or flags
                return
            }
            g += 3
        }
    }

    fun replace(
        startT: Int, newStartT: Int, newAS: Int, newBT: Int, newBS: Int,
    ): Boolean {
        val needle = (startT and 0x3FFFFFF).toLong()
        val work = slots
        val n = usedSize
        var i = 0
        while (i < work.size - 2 && i < n) {
            val flags = work[i + 2]
            if ((flags.toInt() and 0x3FFFFFF).toLong() == needle) {
                // The old slot 0 is kept so the change in both of its words can be measured.
                val oldA = work[i]
                work[i] = ((newStartT.toLong() and 0xFFFFFFFFL) shl 32) or
                    (newAS.toLong() and 0xFFFFFFFFL)
                work[i + 1] = ((newBT.toLong() and 0xFFFFFFFFL) shl 32) or
                    (newBS.toLong() and 0xFFFFFFFFL)
                work[i + 2] = (0x20000000uL.toLong() shl 32) or flags

                // The shifts are measured from slot 0 alone, so a change in slot 1 reaches no
                // descendant.
                val dStart = newStartT - (oldA shr 32).toInt()
                val dEnd = newAS - oldA.toInt()
                if (dStart != 0 || dEnd != 0) {
                    val next = (i + 3) and 0x3FFFFFF
                    // The seed keeps this entry's id and child distance but puts i + 3 in bits
                    // 26..51, which propagateShift reads as the first index to scan.
                    val seed = (0xFFFFFFC000000L.inv() and flags) or
                        (next.toLong() shl 26)
                    propagateShift(seed, dStart, dEnd)
                }
                return true
            }
            i += 3
        }
        return false
    }

    fun remove(word: Int): Boolean {
        val needle = (word and 0x3FFFFFF).toLong()
        val work = slots
        val n = usedSize
        var i = 0
        while (i < work.size - 2 && i < n) {
            if ((work[i + 2].toInt() and 0x3FFFFFF).toLong() == needle) {
                work[i] = -1L
                work[i + 1] = -1L
                // The entry keeps its place and still counts in usedSize and size until compact.
                work[i + 2] = 0x1FFFFFFFFFFFFFFFL
                return true
            }
            i += 3
        }
        return false
    }

    fun update(
        startT: Int, newStartT: Int, newAS: Int, newBT: Int, newBS: Int,
    ): Boolean {
        val needle = startT and 0x3FFFFFF
        val keepLo = needle.toLong()
        val work = slots
        val n = usedSize
        var i = 0
        while (i < work.size - 2 && i < n) {
            val idx = i + 2
            val keep = work[idx]
            if ((keep.toInt() and 0x3FFFFFF).toLong() == keepLo) {
                work[i] = ((newStartT.toLong() and 0xFFFFFFFFL) shl 32) or
                    (newAS.toLong() and 0xFFFFFFFFL)
                work[i + 1] = ((newBT.toLong() and 0xFFFFFFFFL) shl 32) or
                    (newBS.toLong() and 0xFFFFFFFFL)
                // Same write as replace, but descendants keep their old values.
                work[idx] = (0x20000000uL.toLong() shl 32) or keep
                return true
            }
            i += 3
        }
        return false
    }

    inline fun visit(startT: Int, visitor: (Int, Int, Int, Int) -> Unit): Boolean {
        val needle = (startT and 0x3FFFFFF).toLong()
        val data = slots
        val n = usedSize
        var i = 0
        while (i < data.size - 2 && i < n) {
            if ((data[i + 2].toInt() and 0x3FFFFFF).toLong() == needle) {
                val tail = data[i]
                val head = data[i + 1]
                // Arguments are slot 0 high, slot 0 low, slot 1 high and slot 1 low, which is the
                // order in which append stored aS, aT, bS and bT.
                visitor(
                    (tail shr 32).toInt(),
                    tail.toInt(),
                    (head shr 32).toInt(),
                    head.toInt(),
                )
                return true
            }
            i += 3
        }
        return false
    }

    private fun grow(oldCapacity: Int, oldLength: Int, oldSlots: LongArray) {
        // At least doubles, and always leaves room for the entry starting at oldLength.
        val cap = maxOf(oldCapacity * 2, oldLength + 3)
        slots = oldSlots.copyOf(cap)
        // spare grows too, so compact has room for every entry.
        spare = spare.copyOf(cap)
    }

    /**
     * Adds [dLeft] to the high words and [dRight] to the low words of every
     * descendant of the entry described by [start], using [spare] as a stack.
     */
    private fun propagateShift(start: Long, dLeft: Int, dRight: Int) {
        val work = slots
        val n = usedSize
        val stack = spare
        stack[0] = start
        var sp = 1
        while (sp > 0) {
            sp--
            val cur = stack[sp]
            val lo = (cur.toInt() and 0x3FFFFFF)
            val elemIdx = ((cur shr 26).toInt() and 0x3FFFFFF)
            val nSub = ((cur shr 52).toInt() and 0x1FF)
            // The bound lies just past the last child. A seed starting at 3 with distance 6 checks
            // 3 and 6 and stops at 9. A value of 511 means scan to usedSize.
            val nSubHi = if (nSub == 511) n else elemIdx + nSub
            if (elemIdx < 0) break
            var q = elemIdx
            while (q < work.size - 2 && q < nSubHi) {
                val g = q + 2
                val flags = work[g]
                // Only direct children, matched by parent id, are shifted here. Deeper descendants
                // are reached through the seeds pushed below.
                if (((flags shr 26).toInt() and 0x3FFFFFF) == lo) {
                    val xy = work[q]
                    val x = xy.toInt() + dRight
                    val y = (xy shr 32).toInt() + dLeft
                    val xy2 = work[q + 1]
                    val x2 = xy2.toInt() + dRight
                    val y2 = (xy2 shr 32).toInt() + dLeft
                    work[q] = (x.toLong() and 0xFFFFFFFFL) or (y.toLong() shl 32)
                    work[q + 1] = (x2.toLong() and 0xFFFFFFFFL) or (y2.toLong() shl 32)
                    work[g] = 0x2000000000000000L or flags
                    val childSub = ((flags shr 52).toInt() and 0x1FF)
                    // Entries with no recorded child are not pushed.
                    if (childSub > 0) {
                        val childElemIdx = (q + 3) and 0x3FFFFFF
                        stack[sp] = (0xFFFFFFC000000L.inv() and flags) or
                            (childElemIdx.toLong() shl 26)
                        sp++
                    }
                }
                q += 3
            }
        }
    }
}
