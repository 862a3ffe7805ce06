package app.actions;

import android.content.Context;

import app.callerid.ui.SmsScreens;
import app.secondnumber.SecondNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.UserResponse;

/**
 * Click action. It reads the current number, user, counter values and text, formats the dialer
 * label from them, and stores the result in resultState.
 */
public final class DialerStateProvider implements Function0 {
    public final Context context;
    public final a0.X_2 numberState;
    public final String label;
    public final a0.X_2 phoneState;
    public final SecondNumberViewModel repository;
    public final String phone;
    public final String locale;
    public final a0.X_2 userState;
    public final a0.b0_2 counterD;
    public final a0.X_2 textState;
    public final a0.b0_2 counterF;
    public final a0.b0_2 counterG;
    public final a0.b0_2 counterH;
    public final l0.p_2 itemsState;
    public final a0.X_2 pendingState;
    public final a0.X_2 resultState;

    public DialerStateProvider(SecondNumberViewModel secondNumberViewModel, a0.X_2 mutableState, a0.X_2 mutableState2, a0.X_2 mutableState3, a0.X_2 mutableState4, a0.X_2 mutableState5, a0.X_2 mutableState6, a0.b0_2 counterD, a0.b0_2 counterF, a0.b0_2 counterG, a0.b0_2 counterH, Context context, String str, String str2, String str3, l0.p_2 itemsState) {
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
        a0.X_2 mutableState = this.numberState;
        com.gartenia.callerid.model.secondnumber.Number number = (com.gartenia.callerid.model.secondnumber.Number) mutableState.getValue();
        a0.X_2 mutableState2 = this.userState;
        UserResponse userResponse = (UserResponse) mutableState2.getValue();
        a0.b0_2 counterD = this.counterD;
        // Counters and text are read once, at click time, and passed as plain values. Later
        // changes do not affect this call.
        int valueD = counterD.k();
        a0.X_2 textState = this.textState;
        String str = (String) textState.getValue();
        a0.b0_2 counterF = this.counterF;
        int valueF = counterF.k();
        a0.b0_2 counterG = this.counterG;
        int valueG = counterG.k();
        a0.b0_2 counterH = this.counterH;
        int valueH = counterH.k();
        a0.X_2 pendingState = this.pendingState;
        l0.p_2 itemsState = this.itemsState;
        a0.X_2 phoneState = this.phoneState;
        // The handler receives the state holders themselves, not the values read above, so it sees
        // their contents at the time it runs.
        ActionHandler actionHandler = new ActionHandler(itemsState, phoneState, counterD, textState, counterF, counterG, counterH, pendingState, 1);
        String label = this.label;
        SecondNumberViewModel secondNumberViewModel = this.repository;
        String phone = this.phone;
        String str2 = this.locale;
        // phoneState is passed as a holder, while number and user are passed as the values read
        // above.
        String dialerLabel = SmsScreens.formatDialerLabel(this.context, number, label, phoneState, userResponse, secondNumberViewModel, phone, str2, valueD, str, valueF, valueG, valueH, actionHandler);
        // resultState changes only here. If formatDialerLabel throws, resultState keeps its
        // previous value.
        this.resultState.setValue(dialerLabel);
        return Unit.INSTANCE;
    }
}
