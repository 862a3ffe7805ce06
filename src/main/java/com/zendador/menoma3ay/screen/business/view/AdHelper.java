package com.zendador.menoma3ay.screen.business.view;

import android.app.Activity;
import android.content.Intent;

/**
 * "Remove ads" on a banner: opens the premium services screen on its offers.
 */
public class AdHelper {
    private static final String SERVICES_SCREEN = "com.zendador.menoma3ay.screen.services.view.ServiceActivity";

    public void removeAds(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, SERVICES_SCREEN).putExtra("showOffer", 0));
    }
}
