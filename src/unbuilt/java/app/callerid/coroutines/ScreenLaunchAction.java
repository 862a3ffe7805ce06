/*
 * Draws one of two ImageUploads composables, chosen by which constructor built it: the first
 * constructor sets id 0 for NotificationsScreen and the second sets id 1 for SubscriptionSection.
 * The Object fields are shared by both layouts and hold different types in each, so invoke casts
 * them back according to the id. Both branches cast the first argument to m and pass d_2.b0 of
 * changedFlags with its lowest bit set.
 */
package app.callerid.coroutines;

import H3.u_2;

import I.E_2;

import a0.d_2;
import a0.m;

import app.secondnumber.SecondNumberViewModel;

import app.billing.SubscriptionViewModel;

import app.ui.ImageUploads;

import app.ui.numbers.UserViewModel;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.UserResponse;

import zd.e_2;

public final class ScreenLaunchAction implements Function2 {
    public final int id;
    public final boolean enabled;
    public final Object navigator;
    public final Object inputs;
    public final Object onDone;
    public final Object onCancel;
    public final String title;
    public final Object viewModel;
    public final Object locale;
    public final int changedFlags;

    public ScreenLaunchAction(int changedFlags, u_2 navigator, E_2 locale, Function0 onDone, Function0 onCancel, String title, ArrayList inputs, e_2 viewModel, boolean enabled) {
        this.id = 0;
        this.changedFlags = changedFlags;
        this.navigator = navigator;
        this.enabled = enabled;
        this.inputs = inputs;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.title = title;
        this.viewModel = viewModel;
        this.locale = locale;
    }

    /**
     * In this layout, inputs holds the number view model, onDone the subtitle string and onCancel
     * the user. When id is 1 these fields must be cast to those types, not to Function0.
     */
    public ScreenLaunchAction(boolean enabled, SubscriptionViewModel navigator, String title, SecondNumberViewModel numberViewModel, String subTitle, UserResponse user, UserViewModel userViewModel, Locale userLocale, int changedFlags) {
        this.enabled = enabled;
        this.id = 1;
        this.navigator = navigator;
        this.title = title;
        this.inputs = numberViewModel;
        this.onDone = subTitle;
        this.onCancel = user;
        this.viewModel = userViewModel;
        this.locale = userLocale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        Object obj;
        switch (this.id) {
            case 0:
                {
                    m composer = (m) o;
                    ArrayList inputs = (ArrayList) this.inputs;
                    String title = this.title;
                    e_2 viewModel = (e_2) this.viewModel;
                    E_2 locale = (E_2) this.locale;
                    // changedFlags | 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
                    ImageUploads.NotificationsScreen((u_2) this.navigator, this.enabled, inputs, (Function0) this.onDone, (Function0) this.onCancel, title, viewModel, locale, composer, d_2.b0(this.changedFlags | 1));
                    obj = Unit.INSTANCE;
                    break;
                }
            // Any id other than 0 takes this branch, and only the second constructor sets such an
            // id.
            default:
                {
                    m composer = (m) o;
                    ImageUploads.SubscriptionSection(this.enabled, (SubscriptionViewModel) this.navigator, this.title, (SecondNumberViewModel) this.inputs, (String) this.onDone, (UserResponse) this.onCancel, (UserViewModel) this.viewModel, (Locale) this.locale, composer, d_2.b0(this.changedFlags | 1));
                    obj = Unit.INSTANCE;
                }
        }
        return obj;
    }
}
