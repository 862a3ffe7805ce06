// Stands for androidx.activity.result.ActivityResultLauncher as the shrunk build names it (g.i_2).
package g

typealias i_2<I> = androidx.activity.result.ActivityResultLauncher<I>
