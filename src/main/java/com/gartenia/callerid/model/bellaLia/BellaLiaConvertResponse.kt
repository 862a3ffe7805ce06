package com.gartenia.callerid.model.bellaLia

import androidx.annotation.Keep

@Keep
data class BellaLiaConvertResponse(
    val message: String?,
    val points: Int?,
)
