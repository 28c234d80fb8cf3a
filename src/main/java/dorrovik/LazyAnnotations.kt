/*
 * Presents a Java element's annotations as Kotlin annotation descriptors, converting each one
 * lazily. Each JavaAnnotation is mapped at most once through a memoized function from the
 * context's storage manager.
 */
package dorrovik

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.FqName
import yd.l_2

class LazyAnnotations(
    val c: LazyJavaResolverContext,
    val annotationOwner: JavaAnnotationOwner,
    val fromJavaSource: Boolean,
) : Annotations {

    /**
     * Values may be null because mapping can fail to produce a descriptor; iterator drops those.
     */
    val annotationsCache = c.components.storageManager.createMemoizedFunctionWithNullableValues { javaAnnotation: JavaAnnotation ->
        JavaAnnotationMapper.mapOrResolveJavaAnnotation(javaAnnotation, c, fromJavaSource)
    }

    override fun isEmpty() = annotationOwner.annotations.isEmpty()

    /**
     * When the owner has no annotation with this name, JavaAnnotationMapper's mapped lookup is
     * tried instead.
     */
    override fun findAnnotation(fqName: FqName) = annotationOwner.findAnnotation(fqName)?.let {
        annotationsCache(it)
    } ?: JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)

    override fun iterator(): Iterator<AnnotationDescriptor> =
        (annotationOwner.annotations.asSequence().map(annotationsCache) +
                JavaAnnotationMapper.findMappedJavaAnnotation(l_2.m, annotationOwner, c)).filterNotNull().iterator()
}
