/*
 * Supplies one transparent blank row of fixed height to a RecyclerView, and only while showSection
 * is true; otherwise the adapter reports no items. The row is a Space wrapped in SpacerViewHolder,
 * and binding does nothing.
 */
package com.belvalia.belvalia.util.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterStateDelegate

class SpacerAdapter(
    private val layoutHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT

    var showSection: Boolean by AdapterStateDelegate(this)

    override fun getItemCount(): Int = if (showSection) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Space(parent.context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            // Width matches the parent, and layoutHeight is taken as pixels.
            layoutParams = ViewGroup.LayoutParams(layoutWidth, layoutHeight)
        }.let(::SpacerViewHolder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
