/*
 * Binds three views of the home screen layout onto fields of a HomeActivity, and clears them again
 * on unbind after the parent binding has handled the fields it owns.
 */
package com.zendador.menoma3ay.screen.home;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;
import com.zendador.menoma3ay.utils.views.ExtendedBottomNavigationView;

public class HomeActivity_ViewBinding extends ParentActivity_ViewBinding {
    private HomeActivity target;

    /**
     * The parent constructor runs first, so inherited fields are bound before these. Each lookup
     * throws IllegalStateException if the id is missing or the view is not of the requested type.
     */
    public HomeActivity_ViewBinding(HomeActivity activity, View source) {
        super(activity, source);
        this.target = activity;
        activity.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", ExtendedBottomNavigationView.class);
        activity.navCard = Utils.findRequiredViewAsType(source, R.id.navCard, "field 'navCard'", CardView.class);
        activity.rootView = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'rootView'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws instead of clearing the fields twice.
        HomeActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.bottomNavigationView = null;
            activity.navCard = null;
            activity.rootView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
