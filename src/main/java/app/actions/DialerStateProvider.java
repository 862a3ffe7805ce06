/*
 * Click handler that reads the current values behind its state holders and forwards them, with an
 * SmsResetAction callback, to SmsScreens.handleKeyboardAction, then stores that call's return
 * value in resultState. Values are read when invoke runs, not when the handler is built, so one
 * instance sees the latest state on every click. resultState is the only holder this class writes
 * itself; the other holders are passed on as they are.
 */
package app.actions;

import android.content.Context;

import app.callerid.ui.SmsScreens;
import app.secondnumber.SecondNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.UserResponse;

public final class DialerStateProvider implements Function0 {
    public final Context context;
    public final androidx.compose.runtime.MutableState numberState;
    public final String label;
    public final androidx.compose.runtime.MutableState phoneState;
    public final SecondNumberViewModel repository;
    public final String phone;
    public final String locale;
    public final androidx.compose.runtime.MutableState userState;
    public final androidx.compose.runtime.MutableIntState counterD;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableIntState counterF;
    public final androidx.compose.runtime.MutableIntState counterG;
    public final androidx.compose.runtime.MutableIntState counterH;
    public final androidx.compose.runtime.snapshots.SnapshotStateList itemsState;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState resultState;

    /**
     * Arguments are positional and map differently from the field order: the first three
     * MutableState parameters land in numberState, phoneState and userState, the next three in
     * textState, pendingState and resultState, and the strings in label, phone and locale.
     */
    public DialerStateProvider(SecondNumberViewModel secondNumberViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableIntState counterD, androidx.compose.runtime.MutableIntState counterF, androidx.compose.runtime.MutableIntState counterG, androidx.compose.runtime.MutableIntState counterH, Context context, String str, String str2, String str3, androidx.compose.runtime.snapshots.SnapshotStateList itemsState) {
        this.context = context;
        this.numberState = mutableState;
        this.label = str;
        this.phoneState = mutableState2;
        this.repository = secondNumberViewModel;
        this.phone = str2;
        this.locale = str3;
        this.userState = mutableState3;
        this.counterD = counterD;
        this.textState = mutableState4;
        this.counterF = counterF;
        this.counterG = counterG;
        this.counterH = counterH;
        this.itemsState = itemsState;
        this.pendingState = mutableState5;
        this.resultState = mutableState6;
    }

    @NotNull
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.numberState;
        // numberState must hold a Number or null, userState a UserResponse or null and textState a
        // String or null; any other type throws ClassCastException here.
        com.gartenia.callerid.model.secondnumber.Number number = (com.gartenia.callerid.model.secondnumber.Number) mutableState.getValue();
        androidx.compose.runtime.MutableState mutableState2 = this.userState;
        UserResponse userResponse = (UserResponse) mutableState2.getValue();
        androidx.compose.runtime.MutableIntState counterD = this.counterD;
        // The four counters are read as plain ints at this moment, so the call below gets these
        // values and not any later changes to the holders.
        int valueD = counterD.getIntValue();
        androidx.compose.runtime.MutableState textState = this.textState;
        String str = (String) textState.getValue();
        androidx.compose.runtime.MutableIntState counterF = this.counterF;
        int valueF = counterF.getIntValue();
        androidx.compose.runtime.MutableIntState counterG = this.counterG;
        int valueG = counterG.getIntValue();
        androidx.compose.runtime.MutableIntState counterH = this.counterH;
        int valueH = counterH.getIntValue();
        androidx.compose.runtime.MutableState pendingState = this.pendingState;
        androidx.compose.runtime.snapshots.SnapshotStateList itemsState = this.itemsState;
        androidx.compose.runtime.MutableState phoneState = this.phoneState;
        // The callback receives the holders themselves rather than their values, plus the kind 1;
        // pendingState and itemsState reach handleKeyboardAction only through this callback.
        SmsResetAction actionHandler = new SmsResetAction(itemsState, phoneState, counterD, textState, counterF, counterG, counterH, pendingState, 1);
        String label = this.label;
        SecondNumberViewModel secondNumberViewModel = this.repository;
        String phone = this.phone;
        String str2 = this.locale;
        // phoneState is passed as a holder, while the user, text and counters are passed as the
        // values read above.
        Object dialerLabel = SmsScreens.handleKeyboardAction(this.context, number, label, phoneState, userResponse, secondNumberViewModel, phone, str2, valueD, str, valueF, valueG, valueH, actionHandler);
        // Each click replaces the previous content of resultState with whatever
        // handleKeyboardAction returned.
        this.resultState.setValue(dialerLabel);
        return Unit.INSTANCE;
    }
}
