// Stands for coil-gif's decoder factories as the shrunk build names them: t4.t_2 =
// ImageDecoderDecoder.Factory (API 28 and up), t4.r_2 = GifDecoder.Factory, each built with its
// defaults (the argument is the defaults mask).
package t4

import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

fun t_2(mask: Int): ImageDecoderDecoder.Factory = ImageDecoderDecoder.Factory()

fun r_2(mask: Int): GifDecoder.Factory = GifDecoder.Factory()
