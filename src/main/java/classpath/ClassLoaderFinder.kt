/*
 * Finds Kotlin binary classes through one class loader and opens built-ins package metadata. Each
 * lookup turns a name into a runtime class name, loads the class, and wraps it only if its Kotlin
 * header can be read. A miss at any step gives null.
 */
package classpath

import packagefiles.PackageFileNames
import packagefiles.PackageFileResolver
import javamodel.JavaClass
import binary.ClassFinder
import metadata.JvmMetadataVersion
import naming.ClassId
import naming.FqName
import java.io.InputStream
import builtins.BuiltInsPackage

/**
 * A resolver to find local JVM classes
 *
 * Returns binary classes associated with [JavaClass]es and [ClassId]s, and
 * opens package metadata
 */
class ClassLoaderFinder(private val classLoader: ClassLoader) :
    ClassFinder {
    private val resolver = PackageFileResolver()

    /**
     * Yields null when the class cannot be loaded or when ReflectClassSource.create finds no
     * Kotlin header on it.
     */
    private fun findClass(s: String): ClassFinder.FindResult? =
        AdFactory.loadClass(classLoader, s)?.let { klass ->
            ReflectClassSource.create(klass)?.let {
                ClassFinder.FindResult.FoundClass(it)
            }
        }

    override fun findKotlinClass(
        javaClass: JavaClass,
        jvmMetadataVersion: JvmMetadataVersion,
    ): ClassFinder.FindResult? =
        javaClass.fqName?.asString()?.let { findClass(it) }

    /**
     * Nested names are rewritten with '$', so class B.C in package a is loaded as "a.B$C".
     */
    override fun findKotlinClassById(
        classId: ClassId,
        jvmMetadataVersion: JvmMetadataVersion,
    ): ClassFinder.FindResult? = findClass(ClassIdNames.toRuntimeName(classId))

    /**
     * Only packages under BuiltInsPackage.FQ_NAME get metadata; any other package gives null
     * without touching the resolver.
     */
    override fun openPackageMetadata(packageFqName: FqName): InputStream? =
        if (!packageFqName.startsWith(BuiltInsPackage.FQ_NAME)) null
        else resolver.open(PackageFileNames.metadata.path(packageFqName))
}
