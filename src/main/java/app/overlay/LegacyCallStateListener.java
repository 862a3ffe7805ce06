/*
 * Applies the same end-of-call rule as CallStateCallback, built on PhoneStateListener:
 * StopCallScreening runs when state 0 follows 1 or 2. The number argument is not used.
 */
package app.overlay;

import android.telephony.PhoneStateListener;

public final class LegacyCallStateListener extends PhoneStateListener {
    public final StopCallScreening onCallEnded;
    /**
     * Starts at 0 and is overwritten on every callback, so only the immediately previous state
     * counts.
     */
    public int lastState;

    public LegacyCallStateListener(StopCallScreening stopCallScreening) {
        this.onCallEnded = stopCallScreening;
    }

    @Override
    public final void onCallStateChanged(int state, String number) {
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
