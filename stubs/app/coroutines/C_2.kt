// Stands for kotlinx.coroutines.CoroutineScope as the shrunk build names it under the app's package
// (app.coroutines.C_2).
package app.coroutines

typealias C_2 = kotlinx.coroutines.CoroutineScope
