/*
 * Creates source elements for reflect-based Java elements; none of these elements has a containing
 * source file.
 */
package classpath

import reflectjava.ReflectJavaElement
import sources.SourceElement
import sources.SourceElementFactory
import javamodel.JavaElement
import descriptors.SourceFile

/**
 * A [SourceElementFactory] for reflect sources
 */
object ReflectSourceElementFactory: SourceElementFactory {
    /**
     * Throws ClassCastException if given a JavaElement that is not a ReflectJavaElement.
     */
    override fun createSource(javaElement: JavaElement): SourceElement =
        ReflectSourceElement(javaElement as ReflectJavaElement)

    class ReflectSourceElement(override val javaElement: ReflectJavaElement) : SourceElement {
        override val containingFile: SourceFile
            get() = SourceFile.NO_SOURCE_FILE

        override fun toString(): String =
            ReflectSourceElement::class.java.name + ": " + javaElement
    }
}
