/*
 * Identifies a class by its Class object alone, so classSource plays no part in equality or
 * hashing.
 */
package jvm.model

import metadata.ClassInfo

class ClassResourceKey(val javaClass: Class<*>, val classSource: ClassInfo?) {
    fun classFilePath(): String {
        // Example: a.b.C maps to a/b/C.class.
        return "${javaClass.name.replace('.', '/')}.class"
    }

    override fun equals(other: Any?): Boolean {
        return other is ClassResourceKey && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "${ClassResourceKey::class.java.name}: $javaClass"
    }
}
