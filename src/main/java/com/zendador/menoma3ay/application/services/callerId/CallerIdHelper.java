package com.zendador.menoma3ay.application.services.callerId;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.services.OverlayPermission;
import com.zendador.menoma3ay.utils.ConnectivityChecker;

/**
 * The caller-ID role: ScreeningService screens incoming calls only while the app holds the
 * system's call-screening role.
 */
public final class CallerIdHelper {
    public static final int ROLE_REQUEST_CODE = 1021;

    private CallerIdHelper() {
    }

    public static boolean isRoleAvailable(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getSystemService(RoleManager.class).isRoleAvailable(RoleManager.ROLE_CALL_SCREENING);
    }

    public static boolean isRoleHeld(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getSystemService(RoleManager.class).isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
    }

    /** Caller ID works: the phone and contacts permissions, drawing over other apps, and (API 29+) the role. */
    public static boolean isEnabled(Context context) {
        return new ConnectivityChecker().hasPermissions(context) && OverlayPermission.isGranted(context)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isRoleHeld(context));
    }

    /** Starts the contact card service with no number, so its card stays hidden until a number comes. */
    public static void start(Context context) {
        AppController.fromContext(context).updateContactCard(true, null, null);
    }

    /** Starts the contact card service while caller ID works, else hides its card. */
    public static void updateService(Context context) {
        AppController.fromContext(context).updateContactCard(isEnabled(context), null, null);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void requestCallerIdRole(Fragment fragment) {
        RoleManager roleManager = fragment.requireContext().getSystemService(RoleManager.class);
        fragment.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), ROLE_REQUEST_CODE);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void requestCallerIdRole(Activity activity) {
        RoleManager roleManager = activity.getSystemService(RoleManager.class);
        activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), ROLE_REQUEST_CODE);
    }
}
