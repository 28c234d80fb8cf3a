package app.login.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common2.ItemViewHolder
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount
import com.belvalia.belvalia.databinding.ListDuplicatedEmailBinding

class DuplicatedEmailViewHolder : ItemViewHolder {
    /**
     * Created on the first getViewModel call, not when the holder is built.
     */
    private val viewModel = lazy { MutableLiveData<DuplicatedAccount>() }
    /** The row's avatar and, while it loads or when it fails, the placeholder drawable. */
    val avatar by lazy { getViewModel().map { it.profileImageUrl } }
    val defaultDrawable by lazy { getViewModel().map { ContextCompat.getDrawable(itemView.context, R.drawable.placeholder_avatar) } }
    /** The account the row shows, as the layout reads it. */
    val account get() = getViewModel()
    val onClick: (DuplicatedAccount?) -> Unit

    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner?,
        onClick: (DuplicatedAccount?) -> Unit
    ) : this(ListDuplicatedEmailBinding.inflate(inflater, parent, false), lifecycleOwner, onClick)

    // Keeps the inflated binding so the same instance is bound to this holder
    private constructor(
        binding: ListDuplicatedEmailBinding,
        lifecycleOwner: LifecycleOwner?,
        onClick: (DuplicatedAccount?) -> Unit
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
    fun getViewModel(): MutableLiveData<DuplicatedAccount> = viewModel.value
}
