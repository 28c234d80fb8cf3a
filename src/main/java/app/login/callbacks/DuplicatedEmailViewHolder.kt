package app.login.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.g0_2
import app.common2.ItemViewHolder
import app.weldelio.DefaultValueFactory
import announcement.MultiActionLambda
import com.belvalia.belvalia.databinding.ListDuplicatedEmailBinding

class DuplicatedEmailViewHolder : ItemViewHolder {
    /**
     * Created on the first getViewModel call, not when the holder is built.
     */
    private val viewModel = lazy(DefaultValueFactory(13))
    private val storeProvider = lazy(DuplicatedEmailViewHolderLazy(this, 0))
    private val factoryProvider = lazy(DuplicatedEmailViewHolderLazy(this, 1))
    private val onClick: MultiActionLambda

    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner?,
        onClick: MultiActionLambda
    ) : this(ListDuplicatedEmailBinding.inflate(inflater, parent, false), lifecycleOwner, onClick)

    // Keeps the inflated binding so the same instance is bound to this holder
    private constructor(
        binding: ListDuplicatedEmailBinding,
        lifecycleOwner: LifecycleOwner?,
        onClick: MultiActionLambda
    ) : super(binding.root) {
        this.onClick = onClick
        // With a null owner, LiveData expressions in the layout do not update.
        binding.lifecycleOwner = lifecycleOwner
        // Set last, so onClick is already assigned when the layout can reach this holder.
        binding.viewHolder = this
    }

    /**
     * Unchecked cast, so it throws ClassCastException if the factory yields another type.
     */
    fun getViewModel(): g0_2 = viewModel.value as g0_2
}
