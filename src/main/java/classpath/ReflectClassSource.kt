/*
 * Wraps a loaded JVM class as a binary class whose Kotlin header is read once, at creation, from
 * its annotations. Metadata and annotation visits go back to the live class through
 * ReflectClassVisitor, so the contents byte array passed to them is not read.
 */
package classpath

import binary.BinaryClass
import header.HeaderReader
import header.KotlinClassHeader
import naming.ClassId
import reflectjava.ReflectClassIds

/**
 * A local JVM class accessed via reflection
 */
class ReflectClassSource private constructor(
    private val javaClass: Class<*>,
    override val header: KotlinClassHeader
) : BinaryClass {
    override fun visitMetadata(
        visitor: BinaryClass.MetadataVisitor,
        contents: ByteArray?
    ) {
        ReflectClassVisitor.visitMetadata(javaClass, visitor)
    }

    override fun visitAnnotations(
        visitor: BinaryClass.AnnotationVisitor,
        contents: ByteArray?) {
        ReflectClassVisitor.visitAnnotations(javaClass, visitor)
    }

    val jClass: Class<*> get() = javaClass

    override val classId: ClassId get() = ReflectClassIds.classId(javaClass)

    /**
     * Dots become slashes, so class a.b.C gives "a/b/C.class"; a nested class keeps its '$' in the
     * name.
     */
    override val location: String
        get() = javaClass.name.replace('.', '/') + ".class"

    /**
     * Two sources are equal only when they wrap the same Class object, and hashCode follows the
     * same rule.
     */
    override fun equals(other: Any?): Boolean =
        other is ReflectClassSource && javaClass == other.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = ReflectClassSource::class.java.name + ": " + javaClass

    companion object {
        fun create(klass: Class<*>): ReflectClassSource? {
            val reader = HeaderReader()
            ReflectClassVisitor.visitAnnotations(klass, reader)
            // A class without a readable Kotlin header yields null, which callers treat as not
            // found.
            val header = reader.build() ?: return null
            return ReflectClassSource(klass, header)
        }
    }
}
