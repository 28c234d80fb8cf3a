/*
 * Exposes a chip to accessibility services as up to two virtual views: view 0 for the chip body
 * and view 1 for its close icon. The touch-exploration base class asks getVisibleVirtualViews
 * which ids exist, then calls onPopulateNodeForVirtualView for each id to fill in the node's
 * description, bounds, click action and enabled state.
 */
package app.chip;

import accessibility.AccessibilityActionWrapper;
import accessibility.AccessibilityNodeInfoWrapper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import widget.TouchExplorationHelper;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
    public final Chip chip;

    /**
     * The first chip is read for labels, bounds and enabled state; the second is only handed to
     * the base class.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is added on every call, so the body is exposed even when id 1 is not.
        arrayList.add(0);
        Rect rect = Chip.H0;
        Chip chip = this.chip;
        if (chip.c()) {
            ConstraintsListener listener = chip.o0;
            // Virtual view 1 is the close icon, exposed only when it is visible and clickable.
            if ((listener == null || !listener.closeIconVisible ? 0 : 1) != 0 && chip.r0 != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        CharSequence label = "";
        // Any id other than 1, including 0, gets an empty description and the Chip.H0 bounds, with
        // no action and no enabled state set.
        if (virtualViewId != 1) {
            node.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.H0);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            node.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int resId = 2132018351;
            // With empty or null text the format argument is the empty string, and trim() strips
            // any leading or trailing whitespace the formatting leaves behind.
            if (!TextUtils.isEmpty(text)) {
                label = text;
            }
            node.setContentDescription(context.getString(resId, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // Only the close-icon node gets the click action, and its enabled flag follows the chip's
        // own.
        node.addAction(AccessibilityActionWrapper.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
