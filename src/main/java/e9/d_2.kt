package e9

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** The caller-ID item's click, by kind: 1 opens the caller-ID settings once the permission is granted, else asks for it. */
class d_2(
    private val navController: NavController, private val permissionGranted: MutableState<Any?>,
    private val showPermissionDialog: MutableState<Any?>, private val kind: Int
) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        when (kind) {
            1 -> if (permissionGranted.value == true) navController.navigate("CallerIdSettingsScreen")
                else showPermissionDialog.value = true
        }
        return Unit
    }
}
