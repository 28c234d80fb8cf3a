/*
 * Adapts a JavaElement to the SourceElement interface, adding only a class-named toString.
 */
package jvm.model

import elements.JavaElement
import source.SourceElement

class JavaElementWrapper(val javaElement: JavaElement) : SourceElement {
    override fun toString(): String {
        return "${JavaElementWrapper::class.java.name}: $javaElement"
    }
}
