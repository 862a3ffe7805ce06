/*
 * Holds a call recording's metadata, where every field, even size and duration, is a nullable
 * string.
 */
package com.gartenia.callerid.model.secondnumber

import androidx.annotation.Keep

@Keep
data class CallLogMeta(
    val recording_file_name: String?,
    val recording_file_size: String?,
    val recording_start_time: String?,
    val recording_end_time: String?,
    val recording_duration: String?
)
