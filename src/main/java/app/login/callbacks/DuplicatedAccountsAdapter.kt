/*
 * Lists DuplicatedAccount items in a RecyclerView and diffs each submitted list so that only
 * changed rows are rebound. The inflater and lifecycle owner are captured on attach and cleared on
 * detach, so creating a view holder while detached fails on the null inflater. Binding a row sets
 * its item as the value of the holder's view model.
 */
package app.login.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount

class DuplicatedAccountsAdapter(private val listener: (DuplicatedAccount?) -> Unit) :
    ListAdapter<DuplicatedAccount, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DuplicatedAccount>() {
        /**
         * A row keeps its identity when both the auth provider and the username match. Any other
         * change only rebinds the row, as judged by equals on the two items.
         */
        override fun areItemsTheSame(old: DuplicatedAccount, new: DuplicatedAccount) =
            old.authProvider == new.authProvider && old.username == new.username
        override fun areContentsTheSame(old: DuplicatedAccount, new: DuplicatedAccount) = old == new
    }) {
    private var inflater: LayoutInflater? = null
    private var lifecycleOwner: LifecycleOwner? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
        this.inflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater!!
        return DuplicatedEmailViewHolder(inflater, parent, lifecycleOwner, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DuplicatedEmailViewHolder).getViewModel().value = item
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.lifecycleOwner = null
        this.inflater = null
    }
}
