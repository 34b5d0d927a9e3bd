/*
 * Builds the deserialized module for a class loader and keeps its descriptor together with runtime
 * components. Call create once per loader; the components share the module data and class finder
 * used to build it.
 */
package classpath

import deserialization.ModuleDescriptor
import binary.ModuleDataFactory
import descriptors.PackageFragmentProvider

/**
 * Holds the [ModuleDescriptor] and the [RuntimeComponents] built for the
 * classes of a [ClassLoader].
 */
class RuntimeContext private constructor(
    val moduleDescriptor: ModuleDescriptor,
    val components: RuntimeComponents
) {
    val packageFragmentProvider: PackageFragmentProvider
        get() = moduleDescriptor.packageFragmentProvider

    companion object {
        fun create(classLoader: ClassLoader): RuntimeContext {
            val classFinder = ClassLoaderFinder(classLoader)
            // Built-ins are found through the class loader of Unit, while every other class goes
            // through the given loader.
            val result = ModuleDataFactory.create(
                classFinder = classFinder,
                jvmBuiltIns = ClassLoaderFinder(Unit::class.java.classLoader),
                defaultDependencies = ShapeDefaults(classLoader),
                moduleName = "runtime module for $classLoader",
                lookupTracker = BodyHeaderBlock.DEFAULT,
                sourceElementFactory = ReflectSourceElementFactory
            )
            val moduleDescriptor = result.deserializedModule.moduleDescriptor
            val moduleData = result.moduleData

            // The components reuse the same finder given to ModuleDataFactory, so both look up
            // classes in one place.
            val components = RuntimeComponents(moduleData, classFinder)
            return RuntimeContext(moduleDescriptor, components)
        }
    }
}
