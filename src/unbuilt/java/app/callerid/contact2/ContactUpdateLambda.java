/*
 * Holds the values that ContactUpdateContent needs and replays that call when invoked with a
 * composer and a changed value. The constructor only stores them; invoke casts the first argument
 * to m, checks the second, and passes requestCode ORed with 1 through d_2.b0 as the last argument.
 * The field order in the call must match ContactUpdateContent's parameters, since several share a
 * type (two X_2 states and two booleans).
 */
package app.callerid.contact2;

import Ob.B_2;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import app.call.VoiceViewModel;

import app.callerid.ui.SecondNumberScreensKt;

import app.functions.n_2;

import a0.m;

import a0.d_2;

import a0.X_2;

import H3.u_2;

import com.gartenia.callerid.model.secondnumber.ContactInfo;

public final class ContactUpdateLambda implements n_2 {
    public final u_2 sessionHolder;
    public final boolean isOutgoing;
    public final ContactInfo contact;
    public final VoiceViewModel numberInfo;
    public final boolean flagZ;
    public final X_2 stateA;
    public final UserViewModel stateB;
    public final X_2 stateC;
    public final SecondNumberViewModel scope;
    public final int requestCode;

    public ContactUpdateLambda(u_2 sessionHolder, boolean isOutgoing, ContactInfo contact, VoiceViewModel numberInfo, boolean flagZ, X_2 stateA, UserViewModel stateB, X_2 stateC, SecondNumberViewModel scope, int i) {
        this.sessionHolder = sessionHolder;
        this.isOutgoing = isOutgoing;
        this.contact = contact;
        this.numberInfo = numberInfo;
        this.flagZ = flagZ;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.scope = scope;
        this.requestCode = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m composer = (m) o;
        ((Integer) o1).getClass();

        SecondNumberScreensKt.ContactUpdateContent(
                sessionHolder,
                isOutgoing,
                contact,
                numberInfo,
                flagZ,
                stateA,
                stateB,
                stateC,
                scope,
                composer,
                d_2.b0(requestCode | 1)
        );

        return B_2.a;
    }
}
