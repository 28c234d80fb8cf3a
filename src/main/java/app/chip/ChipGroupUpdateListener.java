/*
 * Callback that receives a ChipGroup and an untyped ArrayList of selected ids on each update.
 */
package app.chip;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public interface ChipGroupUpdateListener {
    void onChipGroupUpdate(ChipGroup chipGroup, ArrayList selectedIds);
}
