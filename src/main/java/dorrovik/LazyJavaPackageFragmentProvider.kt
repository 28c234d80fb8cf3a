/*
 * Supplies package fragments for Java packages found through reflection, one fragment per fully
 * qualified name. Each fragment is built on first request and kept in a cache from the storage
 * manager. Because of that cache, collectPackageFragments, getPackageFragments and
 * getSubPackagesOf all get the same instance for a given name.
 */
package dorrovik

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class LazyJavaPackageFragmentProvider(
    components: JavaResolverComponents,
) : PackageFragmentProviderOptimized {
    /**
     * Built once per provider and shared by every fragment it creates, with no type parameters in
     * scope.
     */
    val context = LazyJavaResolverContext(
        components,
        EmptyTypeParameterResolver,
        lazyOf(null),
    )

    val packageFragments = components.storageManager.createCacheWithNotNullValues<FqName, LazyJavaPackageFragment>()

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragmentDescriptor>) {
        packageFragments += getPackageFragment(fqName)
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        // A null subpackage result becomes an empty list; nameFilter is not consulted.
        return getPackageFragment(fqName).subPackages() ?: listOf()
    }

    // Packages are never reported as empty
    override fun isEmpty(fqName: FqName): Boolean {
        return false
    }

    fun getPackageFragment(fqName: FqName): LazyJavaPackageFragment {
        // A ReflectJavaPackage is built on every call, but only the first one for a name ends up
        // in a cached fragment.
        val jPackage = ReflectJavaPackage(fqName)
        // A fragment that is already cached is returned as is, so repeated calls for one name
        // return the same object.
        return packageFragments.computeIfAbsent(fqName) { LazyJavaPackageFragment(context, jPackage) }
    }

    override fun getPackageFragments(fqName: FqName) = listOf(getPackageFragment(fqName))

    override fun toString() = "LazyJavaPackageFragmentProvider of module ${context.components.module}"
}
