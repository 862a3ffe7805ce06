/*
 * A coroutine body that makes sure notifications may be posted. It runs the granted action at once
 * when no runtime grant is needed or the grant is already held. Otherwise it asks the launcher to
 * request the POST_NOTIFICATIONS permission.
 */
package app.callerid.ui4;

import android.content.Context;
import android.os.Build;

public final class NotificationPermissionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final Context $context;
    public final cc.a_2 $onGranted;
    /**
     * The launcher is started with the permission name only when the grant is missing. Any later
     * result goes to whatever callback the launcher was registered with.
     */
    public final androidx.activity.result.ActivityResultLauncher $permissionLauncher;

    public NotificationPermissionCoroutine(Context context, cc.a_2 function0, androidx.activity.result.ActivityResultLauncher launcher, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$onGranted = function0;
        this.$permissionLauncher = launcher;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        cc.a_2 function0 = this.$onGranted;
        androidx.activity.result.ActivityResultLauncher permissionRequester = this.$permissionLauncher;
        return new NotificationPermissionCoroutine(this.$context, function0, permissionRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPermissionCoroutine coroutine = (NotificationPermissionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Ob.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Notifications need a runtime grant only from API 33 on.
        if (Build.VERSION.SDK_INT < 33) {
            this.$onGranted.invoke();
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this.$context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // This branch is reached when checkSelfPermission returns 0, which is
            // PackageManager.PERMISSION_GRANTED. Any other result, such as -1 for denied, goes to
            // the launcher instead.
            this.$onGranted.invoke();
        } else {
            // onGranted is not called on this path, so the caller has to act on the launcher's
            // result itself.
            this.$permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return Ob.B_2.a;
    }
}
