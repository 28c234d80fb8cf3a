package com.belvalia.belvalia.util.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds SpacerAdapter's blank row.
 */
class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
