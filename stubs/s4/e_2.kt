// Stands for coil's AsyncImagePainter.State.Error as the shrunk build names it (s4.e_2).
package s4

typealias e_2 = coil.compose.AsyncImagePainter.State.Error
