package com.gartenia.callerid

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Runs before each test's application (of either program) is made: the WorkManager that the previous test's
 * application started is stopped and forgotten, as it would be with its process, so the next application's
 * androidx.startup provider (or TestCallerIdApp) starts a new one. WorkManager keeps its instance in statics, and
 * `initialize` refuses a second start while they are set. The old instance's work is cancelled first, so a widget
 * session it was running never resumes into the next test. Registered in META-INF/services.
 */
class NewProcessWork : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.getInstance()?.let { runCatching { it.cancelAllWork().result.get() } }
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
