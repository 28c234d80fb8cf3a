/*
 * A zero-argument function that, when invoked, resolves the lazy owner and returns either its
 * default creation extras or its view-model store, chosen by switchIndex.
 */
package app.weldelio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

// Even indices yield the owner's default creation extras, odd ones its view-model store.
class ViewModelOwnerLambda(
  val source: Lazy<ViewModelStoreOwner>,
  val switchIndex: Int
) : Function0<Any> {
  /**
   * Only the listed values 0 to 28 take the extras branch; any other value, such as 30 or -2,
   * returns the store.
   */
  override operator fun invoke(): Any = when (switchIndex) {
    0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
      val factoryOwner = source.value as? HasDefaultViewModelProviderFactory
      factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
    else -> {
      source.value.viewModelStore
    }
  }
}
