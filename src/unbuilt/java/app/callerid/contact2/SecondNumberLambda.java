/*
 * Captures the arguments of a ContactScreen call and replays that call when invoked with a
 * composer and a changed value. The constructor only stores the fields; invoke casts the first
 * argument to m and checks the second, then passes the fields in ContactScreen's parameter order.
 */
package app.callerid.contact2;

import Ob.B_2;

import app.secondnumber.SecondNumberViewModel;

import app.callerid.ui.SecondNumberScreensKt;

import app.functions.n_2;

import a0.m;

import a0.d_2;

import H3.u_2;

import com.gartenia.callerid.model.secondnumber.ContactInfo;

import unnamed.UserResponse;

public final class SecondNumberLambda implements n_2 {
    public final u_2 sessionHolder;
    public final boolean isOutgoing;
    public final ContactInfo contact;
    public final UserResponse userResponse;
    public final SecondNumberViewModel scope;
    public final boolean flagA;
    public final int requestCode;

    public SecondNumberLambda(u_2 sessionHolder, boolean isOutgoing, ContactInfo contact, UserResponse userResponse, SecondNumberViewModel scope, boolean flagA, int requestCode) {
        this.sessionHolder = sessionHolder;
        this.isOutgoing = isOutgoing;
        this.contact = contact;
        this.userResponse = userResponse;
        this.scope = scope;
        this.flagA = flagA;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m composer = (m) o;
        ((Integer) o1).getClass();
        // requestCode is ORed with 1 before d_2.b0, e.g. 0 becomes 1; the changed argument passed
        // to invoke is not used for this value.
        int changed = d_2.b0(this.requestCode | 1);
        SecondNumberScreensKt.ContactScreen(this.sessionHolder, this.isOutgoing, this.contact, this.userResponse, this.scope, this.flagA, composer, changed);
        return B_2.a;
    }
}
