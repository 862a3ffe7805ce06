// Stands for kotlinx.coroutines.CoroutineScope as the shrunk build names it (ud.C_2).
package ud

typealias C_2 = kotlinx.coroutines.CoroutineScope
