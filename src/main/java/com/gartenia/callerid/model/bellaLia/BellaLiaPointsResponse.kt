package com.gartenia.callerid.model.bellaLia

import androidx.annotation.Keep

@Keep
data class BellaLiaPointsResponse(
    val platforms: List<Platform>?,
    val points: Int?,
)
