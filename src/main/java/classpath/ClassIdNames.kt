package classpath

import naming.ClassId

/**
 * JVM class names, in the form a [ClassLoader] expects them
 * (e.g. `my.package.Class$Inner`)
 */
abstract class ClassIdNames {
    companion object {
        fun toRuntimeName(classId: ClassId): String {
            return toRuntimeNameInternal(classId)
        }

        /**
         * Example: package `a.b` with short name `C.D` gives `a.b.C$D`; in the root package it
         * gives just `C$D`.
         */
        private fun toRuntimeNameInternal(classId: ClassId): String =
            classId.shortClassName.asString().replace('.', '$').let { it ->
                if (!classId.packageFqName.isRoot) classId.packageFqName.toString() + "." + it
                else it
            }
    }
}
