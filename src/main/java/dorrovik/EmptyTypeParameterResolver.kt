/*
 * Resolves no Java type parameter: every lookup returns null, so no type parameters are in scope
 * for a context built with it.
 */
package dorrovik

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

object EmptyTypeParameterResolver : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }

}
