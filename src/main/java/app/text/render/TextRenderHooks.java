/*
 * Base class of render hooks whose callbacks for text-view setup, text binding, reset, node
 * loading, menu creation and node, block, image and list visits all do nothing by default, so a
 * subclass overrides only what it handles; TextParser.parse checks its hooks only for null.
 */
package app.text.render;

import android.widget.TextView;

import androidx.appcompat.widget.w1_2;

import app.data.db.AnalyticsBridge;
import app.dispatch.DispatchAdapter;

import document.TextNode;

import listing.ListNode;

import nodes.BlockNode;

public abstract class TextRenderHooks {
    public void onTextViewReady(TextView textView) {}

    public void onTextBound(TextView textView, PlainSpannableBuilder text) {}

    public void onReset() {}

    public void onLoaded(TextNode node) {}

    public void onMenuCreated(w1_2 menu) {}

    public void onNodeVisit(AnalyticsBridge node) {}

    public void onBlockVisit(BlockNode node) {}

    public void onImageLoaded(DispatchAdapter imageInfo) {}

    public void onListVisit(ListNode listNode) {}
}
