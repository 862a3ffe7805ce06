/*
 * Zero-argument action that writes fixed values into two shared Compose states, with the integer
 * index choosing the values. Most cases set a pair of booleans. Some write null or an empty string
 * into the second state, one copies the first state into the second, and several go through helper
 * setters instead of setValue. The states are raw MutableState, so nothing checks that the values
 * written match what each state holds. The caller must pair each index with states of the right
 * kind.
 */
package app.profile;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.keypad.CountrySelectionScreenKt;

import unnamed.UserResponse;

public final class StateResetAction implements Function0 {
    public final int caseIndex;
    /**
     * The kind of value this state holds depends on the case: a Boolean for most cases, and a
     * UserResponse for case 13.
     */
    public final MutableState primaryState;
    /**
     * Depending on the case, this state holds a Boolean, a String (cases 14 and 19) or whatever
     * value case 27 copies in.
     */
    public final MutableState secondaryState;

    /**
     * The case index is the last argument, after both states.
     */
    public StateResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 3 pass flags through the d_2 helpers: cases 0 and 1 give false/false,
                // case 2 gives true/false and case 3 gives false/true.
                com.bumptech.glide.d_2.K(this.primaryState, false);
                com.bumptech.glide.d_2.L(this.secondaryState, false);
                return Unit.INSTANCE;
            case 1:
                com.bumptech.glide.d_2.K(this.primaryState, false);
                com.bumptech.glide.d_2.L(this.secondaryState, false);
                return Unit.INSTANCE;
            case 2:
                com.bumptech.glide.d_2.K(this.primaryState, true);
                com.bumptech.glide.d_2.L(this.secondaryState, false);
                return Unit.INSTANCE;
            case 3:
                com.bumptech.glide.d_2.K(this.primaryState, false);
                com.bumptech.glide.d_2.L(this.secondaryState, true);
                return Unit.INSTANCE;
            case 4:
                // Cases 4 to 7 repeat the same flag pattern through the c_2 helpers.
                com.bumptech.glide.c_2.e(this.primaryState, false);
                com.bumptech.glide.c_2.f(this.secondaryState, false);
                return Unit.INSTANCE;
            case 5:
                com.bumptech.glide.c_2.e(this.primaryState, false);
                com.bumptech.glide.c_2.f(this.secondaryState, false);
                return Unit.INSTANCE;
            case 6:
                com.bumptech.glide.c_2.e(this.primaryState, true);
                com.bumptech.glide.c_2.f(this.secondaryState, false);
                return Unit.INSTANCE;
            case 7:
                com.bumptech.glide.c_2.e(this.primaryState, false);
                com.bumptech.glide.c_2.f(this.secondaryState, true);
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 15, and the default, set the first state true and the second false;
                // cases 9 and 16 do the reverse.
                Boolean valueOf = Boolean.valueOf(true);
                this.primaryState.setValue(valueOf);
                this.secondaryState.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 9:
                Boolean valueOf2 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf2);
                this.secondaryState.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            case 10:
                // Cases 10, 11, 17, 18 and 26 set both states to false; case 12 sets the first to
                // false and the second to null.
                Boolean valueOf3 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf3);
                this.secondaryState.setValue(valueOf3);
                return Unit.INSTANCE;
            case 11:
                Boolean valueOf4 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf4);
                this.secondaryState.setValue(valueOf4);
                return Unit.INSTANCE;
            case 12:
                Boolean valueOf5 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf5);
                this.secondaryState.setValue(null);
                return Unit.INSTANCE;
            case 13:
                // The first state must hold a UserResponse or null here, or the cast throws
                // ClassCastException. If it is empty, nothing changes.
                if (((UserResponse) this.primaryState.getValue()) != null) {
                    this.secondaryState.setValue(Boolean.valueOf(true));
                }
                return Unit.INSTANCE;
            case 14:
                this.primaryState.setValue(Boolean.valueOf(false));
                // The second state receives an empty string, so it must be a text state; case 19
                // does the same.
                this.secondaryState.setValue("");
                return Unit.INSTANCE;
            case 15:
                Boolean valueOf6 = Boolean.valueOf(true);
                this.primaryState.setValue(valueOf6);
                this.secondaryState.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 16:
                Boolean valueOf7 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf7);
                this.secondaryState.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            case 17:
                Boolean valueOf8 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf8);
                this.secondaryState.setValue(valueOf8);
                return Unit.INSTANCE;
            case 18:
                Boolean valueOf9 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf9);
                this.secondaryState.setValue(valueOf9);
                return Unit.INSTANCE;
            case 19:
                this.primaryState.setValue(Boolean.valueOf(false));
                this.secondaryState.setValue("");
                return Unit.INSTANCE;
            case 20:
                // Cases 20 to 25 use the CountrySelectionScreenKt setters. Cases 20 and 22 set the
                // record-alert flag true and the bottom-sheet flag false, cases 21 and 23 do the
                // reverse, and cases 24 and 25 set both false.
                CountrySelectionScreenKt.setRecordAlertShown(this.primaryState, true);
                CountrySelectionScreenKt.setBottomSheetVisible(this.secondaryState, false);
                return Unit.INSTANCE;
            case 21:
                CountrySelectionScreenKt.setRecordAlertShown(this.primaryState, false);
                CountrySelectionScreenKt.setBottomSheetVisible(this.secondaryState, true);
                return Unit.INSTANCE;
            case 22:
                CountrySelectionScreenKt.setRecordAlertShown(this.primaryState, true);
                CountrySelectionScreenKt.setBottomSheetVisible(this.secondaryState, false);
                return Unit.INSTANCE;
            case 23:
                CountrySelectionScreenKt.setRecordAlertShown(this.primaryState, false);
                CountrySelectionScreenKt.setBottomSheetVisible(this.secondaryState, true);
                return Unit.INSTANCE;
            case 24:
                CountrySelectionScreenKt.setRecordAlertShown(this.primaryState, false);
                CountrySelectionScreenKt.setBottomSheetVisible(this.secondaryState, false);
                return Unit.INSTANCE;
            case 25:
                CountrySelectionScreenKt.setRecordAlertShown(this.primaryState, false);
                CountrySelectionScreenKt.setBottomSheetVisible(this.secondaryState, false);
                return Unit.INSTANCE;
            case 26:
                Boolean valueOf10 = Boolean.valueOf(false);
                this.primaryState.setValue(valueOf10);
                this.secondaryState.setValue(valueOf10);
                return Unit.INSTANCE;
            case 27:
                // Copies the current value once, so later changes to the first state do not reach
                // the second.
                this.secondaryState.setValue(this.primaryState.getValue());
                return Unit.INSTANCE;
            case 28:
                // Both states become null, so anything reading them must accept a null value.
                this.primaryState.setValue(null);
                this.secondaryState.setValue(null);
                return Unit.INSTANCE;
            default:
                // Reached by any index above 28 or below 0.
                Boolean valueOf11 = Boolean.valueOf(true);
                this.primaryState.setValue(valueOf11);
                this.secondaryState.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }
}
