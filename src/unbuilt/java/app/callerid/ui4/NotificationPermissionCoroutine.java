package app.callerid.ui4;

import android.content.Context;
import android.os.Build;

/**
 * Calls onGranted when notifications are already allowed; otherwise asks the launcher for the
 * permission.
 */
public final class NotificationPermissionCoroutine extends Vb.j implements cc.n_2 {
    public final Context $context;
    public final cc.a_2 $onGranted;
    public final g.i_2 $permissionLauncher;

    public NotificationPermissionCoroutine(Context context, cc.a_2 function0, g.i_2 launcher, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$onGranted = function0;
        this.$permissionLauncher = launcher;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        cc.a_2 function0 = this.$onGranted;
        g.i_2 permissionRequester = this.$permissionLauncher;
        return new NotificationPermissionCoroutine(this.$context, function0, permissionRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPermissionCoroutine coroutine = (NotificationPermissionCoroutine) create((app.coroutines.C_2) obj, (Tb.d_2) obj2);
        Ob.B_2 unit = Ob.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a6.b_2.P(obj);
        // Notifications need a runtime grant only from API 33 on.
        if (Build.VERSION.SDK_INT < 33) {
            this.$onGranted.invoke();
        } else if (w1.f_2.a(this.$context, "android.permission.POST_NOTIFICATIONS") == 0) {
            this.$onGranted.invoke();
        } else {
            // onGranted is not called on this path, whatever the request returns.
            this.$permissionLauncher.S("android.permission.POST_NOTIFICATIONS");
        }
        return Ob.B_2.a;
    }
}
