// Hands a0.d_2.b0 on to compose-runtime's updateChangedFlags (internal to Kotlin callers).
package a0;

final class ChangedFlags {
    private ChangedFlags() {
    }

    static int update(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
