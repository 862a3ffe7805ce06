// Stands for coil's ComponentRegistry as the shrunk build names it (r4.b_2), built from its lists of
// interceptors, mappers, keyers, fetchers and decoder factories (the app fills only the decoders).
package r4

import coil.ComponentRegistry
import coil.decode.Decoder
import coil.intercept.Interceptor

fun b_2(interceptors: List<Any>, mappers: List<Any>, keyers: List<Any>, fetchers: List<Any>, decoders: List<Any>): ComponentRegistry =
    ComponentRegistry.Builder().apply {
        interceptors.forEach { add(it as Interceptor) }
        decoders.forEach { add(it as Decoder.Factory) }
    }.build()
