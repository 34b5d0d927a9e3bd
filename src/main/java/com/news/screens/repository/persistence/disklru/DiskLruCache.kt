package com.news.screens.repository.persistence.disklru

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A size-bounded cache of entries on disk. Each entry has [valueCount] values, stored as the files
 * "<key>.<index>" of [directory]; keys must be valid file names. An edit is written to ".tmp" files
 * and takes the place of the entry on [Editor.commit]. When the values pass [maxSize] bytes, the
 * least recently used entries are removed.
 */
class DiskLruCache private constructor(
    private val directory: File,
    private val valueCount: Int,
    private val maxSize: Long
) {
    private val lastUse = LinkedHashMap<String, Long>(0, 0.75f, true)
    private val editing = HashSet<String>()

    init {
        directory.listFiles()
            ?.filter { !it.name.endsWith(TMP) }
            ?.sortedBy { it.lastModified() }
            ?.map { it.name.substringBeforeLast('.') }
            ?.distinct()
            ?.forEach { key ->
                if ((0 until valueCount).all { valueFile(key, it).exists() }) lastUse[key] = entrySize(key) else deleteFiles(key)
            }
        trimToSize()
    }

    @Synchronized
    fun getEntryIds(): Set<String> = LinkedHashSet(lastUse.keys)

    @Synchronized
    fun getEntryCount(): Int = lastUse.size

    /**
     * @return the values of [key], or null when it is not stored
     */
    @Synchronized
    @Throws(IOException::class)
    fun get(key: String): Snapshot? {
        if (!lastUse.containsKey(key)) return null
        lastUse[key] = lastUse.getValue(key)
        return Snapshot(key)
    }

    /**
     * @return an editor of [key], or null while another edit of it is open
     */
    @Synchronized
    @Throws(IOException::class)
    fun edit(key: String): Editor? {
        if (!editing.add(key)) return null
        directory.mkdirs()
        return Editor(key)
    }

    @Synchronized
    @Throws(IOException::class)
    fun remove(key: String): Boolean {
        if (lastUse.remove(key) == null) return false
        deleteFiles(key)
        return true
    }

    private fun valueFile(key: String, index: Int) = File(directory, "$key.$index")

    private fun tmpFile(key: String, index: Int) = File(directory, "$key.$index$TMP")

    private fun deleteFiles(key: String) {
        lastUse.remove(key)
        for (index in 0 until valueCount) {
            valueFile(key, index).delete()
            tmpFile(key, index).delete()
        }
    }

    private fun entrySize(key: String) = (0 until valueCount).sumOf { valueFile(key, it).length() }

    private fun trimToSize() {
        var size = lastUse.values.sum()
        val iterator = lastUse.entries.iterator()
        while (size > maxSize && iterator.hasNext()) {
            val (key, entrySize) = iterator.next()
            if (key in editing) continue
            iterator.remove()
            (0 until valueCount).forEach { valueFile(key, it).delete() }
            size -= entrySize
        }
    }

    inner class Snapshot internal constructor(private val key: String) {
        @Throws(IOException::class)
        fun getInputStream(index: Int): InputStream = FileInputStream(valueFile(key, index))

        /**
         * @return the value at [index] as text, or null when it cannot be read
         */
        fun getString(index: Int): String? = try {
            valueFile(key, index).readText()
        } catch (e: FileNotFoundException) {
            null
        }
    }

    inner class Editor internal constructor(private val key: String) {
        private val written = BooleanArray(valueCount)

        @Throws(IOException::class)
        fun newOutputStream(index: Int): OutputStream {
            written[index] = true
            return tmpFile(key, index).outputStream()
        }

        @Throws(IOException::class)
        fun set(index: Int, value: String) {
            newOutputStream(index).use { it.write(value.toByteArray()) }
        }

        /**
         * Puts the written values in place; a value not written keeps its former content, and an
         * entry left without one of its values is dropped.
         */
        @Throws(IOException::class)
        fun commit() {
            synchronized(this@DiskLruCache) {
                editing.remove(key)
                for (index in 0 until valueCount) {
                    if (written[index]) {
                        val target = valueFile(key, index)
                        target.delete()
                        if (!tmpFile(key, index).renameTo(target)) throw IOException("cannot write $target")
                    }
                }
                if ((0 until valueCount).all { valueFile(key, it).exists() }) {
                    lastUse[key] = entrySize(key)
                    trimToSize()
                } else {
                    deleteFiles(key)
                }
            }
        }
    }

    companion object {
        private const val TMP = ".tmp"

        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File, @Suppress("UNUSED_PARAMETER") appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache {
            require(maxSize > 0) { "maxSize <= 0" }
            require(valueCount > 0) { "valueCount <= 0" }
            directory.mkdirs()
            if (!directory.isDirectory) throw IOException("cannot open $directory")
            return DiskLruCache(directory, valueCount, maxSize)
        }
    }
}
