package app.ui.cache

import A0.f_2

/** Pairs an image vector with the configuration flags it was loaded for. */
data class ImageVectorEntry(
    val imageVector: f_2,
    val configFlags: Int,
)
