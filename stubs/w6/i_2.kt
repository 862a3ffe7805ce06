// Stands for Play services' TaskExecutors (not served): a runs on the main thread.
package w6

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object i_2 {
    @JvmField
    val a: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
