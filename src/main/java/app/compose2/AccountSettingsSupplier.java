/*
 * Bundles small state actions into one Function0, chosen by mode. Mode 0 maps a Boolean state to
 * one of two resource ids and mode 1 reads a String state. The remaining modes write a fixed value
 * into the state and return Unit.
 */
package app.compose2;

import com.belvalia.belvalia.ui.accountsettings.AccountSettings;

import errors.Failure;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class AccountSettingsSupplier implements Function0 {
    public final int mode;
    public final MutableState state;

    /**
     * The state's value type must fit the mode: Boolean for 0 and 7 to 12, String for 1 and 2,
     * Integer for 3 to 6. The reads in modes 0 and 1 throw ClassCastException on a mismatch.
     */
    public AccountSettingsSupplier(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.state;
                boolean enabled = ((Boolean) mutableState.getValue()).booleanValue();
                // A true value returns the first resource id, and false falls through to the
                // second.
                if (enabled) {
                    return Integer.valueOf(2131100548);
                }
                if (enabled) {
                    throw new Failure(0);
                }
                return Integer.valueOf(2131100634);
            case 1:
                return (String) this.state.getValue();
            case 2:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 3:
                // Modes 3 to 6 store Integer 1, 0, 2 and 0 in turn, so modes 4 and 6 behave the
                // same.
                this.state.setValue(Integer.valueOf(1));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Integer.valueOf(0));
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Integer.valueOf(2));
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Integer.valueOf(0));
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                AccountSettings.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 10:
                AccountSettings.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 11:
                AccountSettings.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Modes 9 to 11 and any mode not listed, negatives included, clear the state
                // through AccountSettings.setBooleanState instead of setValue.
                AccountSettings.setBooleanState(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
