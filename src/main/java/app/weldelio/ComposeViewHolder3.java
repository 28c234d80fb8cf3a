/*
 * A RecyclerView view holder whose item view is the root of a ComposeViewBinding, which is kept in
 * binding for later access; VIEW_TYPE is fixed at 0.
 */
package app.weldelio;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.belvalia.databinding.ComposeViewBinding;

public final class ComposeViewHolder3 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ComposeViewBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public ComposeViewHolder3(ComposeViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
