/*
 * Implements StateHolder as a placeholder whose dispose and update bodies are empty, so no call
 * changes anything, and getStatus returns the fixed 2 no matter what was passed before.
 */
package app.accountsettings;

import state.StateHolder;

import app.ui.PermissionErrorState;

import androidx.compose.ui.unit.Density;

// StateHolder that does nothing and always reports status 2.

public final class NoOpStateHolder implements StateHolder {
    @Override // StateHolder
    public final void dispose() {
    }

    @Override // StateHolder
    public final int getStatus() {
        return 2;
    }

    /**
     * All five arguments are dropped.
     */
    @Override // StateHolder
    public final void update(Density density, PermissionErrorState permissionErrorState, PermissionErrorState permissionErrorState2, PermissionErrorState permissionErrorState3, PermissionErrorState permissionErrorState4) {
    }
}
