/*
 * Abstract RecyclerView view holder base that only hands the item view to its superclass.
 */
package app.common2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
