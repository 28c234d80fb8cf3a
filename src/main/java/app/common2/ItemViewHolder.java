package app.common2;

import android.view.View;

import androidx.recyclerview.widget.w0_2;

/**
 * Abstract base so every item holder is built from its item view.
 */
public abstract class ItemViewHolder extends w0_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
