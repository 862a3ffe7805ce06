// Stands for coil's AsyncImagePainter.State as the shrunk build names it (s4.h_2).
package s4

typealias h_2 = coil.compose.AsyncImagePainter.State
