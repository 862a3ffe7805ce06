// Stands for coil's AsyncImagePainter.State.Loading as the shrunk build names it (s4.f_2).
package s4

typealias f_2 = coil.compose.AsyncImagePainter.State.Loading
