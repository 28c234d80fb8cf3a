/*
 * Function adapter whose delegate is always AlwaysFalseSupplier; since equals and hashCode follow
 * that one lambda, every instance equals every other.
 */
package app.di

class FunctionReferenceWrapper : kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = AlwaysFalseSupplier

    override fun equals(other: Any?): Boolean {
        return other is FunctionReferenceWrapper &&
                AlwaysFalseSupplier == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return AlwaysFalseSupplier.hashCode()
    }
}
