/*
 * Click action for a camera option. It checks whether the CAMERA permission is held and launches
 * one of two activity-result launchers to match, then updates two pieces of Compose state. Both
 * modes run the same permission branch. Mode 0 clears cameraFlagState through
 * ScreenHelpersKt.setCheckedFlag, any other mode sets it to false directly, and both end by
 * setting flagState to true.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.ui.ScreenHelpersKt;

public final class CameraPermissionAction implements cc.a_2 {
    /**
     * Mode 0 uses the helper for cameraFlagState. Every other value writes Boolean.FALSE itself.
     */
    public final int mode;
    public final MutableState flagState;
    public final MutableState cameraFlagState;
    public final androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher;
    public final Context context;
    public final androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher;

    public CameraPermissionAction(Context context, androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher, androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher, MutableState flagState, MutableState cameraFlagState, int mode) {
        this.mode = mode;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.settingsLauncher = settingsLauncher;
        this.flagState = flagState;
        this.cameraFlagState = cameraFlagState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
                // In that case permissionLauncher is launched with a null input.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0) {
                    this.permissionLauncher.launch(null);
                } else {
                    // Without the permission, settingsLauncher receives the permission name as its
                    // input.
                    this.settingsLauncher.launch("android.permission.CAMERA");
                }
                // The flags are written right after the launch call, whichever launcher ran. The
                // launch result arrives later through that launcher's own callback, not here.
                ScreenHelpersKt.setCheckedFlag(this.cameraFlagState, false);
                Boolean bool = Boolean.TRUE;
                this.flagState.setValue(bool);
                return B_2.a;
            default:
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0) {
                    this.permissionLauncher.launch(null);
                } else {
                    this.settingsLauncher.launch("android.permission.CAMERA");
                }
                this.cameraFlagState.setValue(Boolean.FALSE);
                Boolean bool2 = Boolean.TRUE;
                this.flagState.setValue(bool2);
                return B_2.a;
        }
    }
}
