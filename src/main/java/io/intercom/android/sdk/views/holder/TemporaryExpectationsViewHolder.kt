/*
 * Shows a conversation part inside a RecyclerView row through Compose. bind looks up the row's
 * compose_view and wraps the content in the SDK theme with 16dp horizontal padding. It then passes
 * the text of the part's first block to TemporaryExpectationsComponent.
 */
package io.intercom.android.sdk.views.holder

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.models.Part

internal class TemporaryExpectationsViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView), ConversationPartViewHolder {

    override fun bind(part: Part, blocksLayout: ViewGroup) {
        itemView.findViewById<ComposeView>(R.id.compose_view).apply {
            // Each bind replaces the view's previous content, so a recycled row shows only the
            // latest part.
            setContent {
                IntercomTheme {
                    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // Only the first block is read, so the part must carry at least one block
                        // when composition runs.
                        val label = part.blocks[0].text
                        TemporaryExpectationsComponent(
                            label,
                        )
                    }
                }
            }
        }
    }
}
