/*
 * Relays each checked or unchecked event on a chip in two steps: the handler in chip.t0, whose
 * target is cast to ConfigurableActivity, records the change, and then the listener in chip.s0
 * receives the same arguments.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import dispatch.TrackingEvent;

import group.ConfigurableActivity;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip2 = this.chip;
        // The internal listener updates the chip group before the user listener is told.
        com.google.android.material.internal.f_2 internalListener = chip2.t0;
        if (internalListener != null) {
            ConfigurableActivity checkedGroup = (ConfigurableActivity) ((TrackingEvent) internalListener).target;
            // Checking calls onChecked and unchecking calls onUnchecked with the group's
            // defaultState; commit runs only when that call returns true.
            if (isChecked ? checkedGroup.onChecked(chip2) : checkedGroup.onUnchecked(chip2, checkedGroup.defaultState)) {
                checkedGroup.commit();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip2.s0;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
