// Stands for androidx.lifecycle.viewmodel.CreationExtras.Empty as the shrunk build names its holder
// (x2.a_2.x).
package x2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField val x: CreationExtras = CreationExtras.Empty
}
