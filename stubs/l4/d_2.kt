// Stands for Play services' AppSet ID client (not served): its API client in v, and the context
// its local fallback ID is kept for.
package l4

import android.content.Context

class d_2(context: Context) {
    val context: Context = context.applicationContext
    val v: Any = i6.g_2(this.context)
}
