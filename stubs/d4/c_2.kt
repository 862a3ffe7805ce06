// Stands for the AppSet client's continuation (Play services, not served), kind 13: when Play
// services can't answer (status 17), the app-scoped ID kept on the device is used instead.
package d4

import com.google.android.gms.appset.AppSetIdInfo
import java.util.UUID

class c_2(val kind: Int, val client: l4.d_2) {
    fun then(task: w6.o_2): w6.o_2 {
        val exception = task.exception
        if (exception !is W5.f_2 || exception.status.statusCode != 17) return task
        val prefs = client.context.getSharedPreferences("app_set_id_storage", 0)
        val id = prefs.getString("app_set_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("app_set_id", it).apply() }
        return w6.o_2.succeeded(AppSetIdInfo(id, 1))
    }
}
