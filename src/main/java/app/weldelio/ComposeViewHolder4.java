/*
 * RecyclerView holder whose item view is the root of the given ComposeViewBinding, which it keeps
 * in binding; VIEW_TYPE is set to 0 in the static block.
 */
package app.weldelio;

import androidx.recyclerview.widget.RecyclerView;
import com.belvalia.belvalia.databinding.ComposeViewBinding;

public final class ComposeViewHolder4 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ComposeViewBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public ComposeViewHolder4(ComposeViewBinding composeViewBinding) {
        super(composeViewBinding.getRoot());
        this.binding = composeViewBinding;
    }
}
