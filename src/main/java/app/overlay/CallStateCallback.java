/*
 * Runs the given StopCallScreening when the telephony call state changes to 0 right after being 1
 * or 2. Only the previous state is kept between callbacks.
 */
package app.overlay;

import android.telephony.TelephonyCallback;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final StopCallScreening onCallEnded;
    /**
     * Starts at 0, so an initial report of 0 never fires, and a repeated 0 after a call fires only
     * once.
     */
    public int lastState;

    public CallStateCallback(StopCallScreening stopCallScreening) {
        this.onCallEnded = stopCallScreening;
    }

    @Override
    public final void onCallStateChanged(int state) {
        // Idle after ringing or off-hook means the call has ended
        if (state == 0) {
            int previous = this.lastState;
            if (previous == 2 || previous == 1) {
                this.onCallEnded.invoke();
            }
        }
        this.lastState = state;
    }
}
