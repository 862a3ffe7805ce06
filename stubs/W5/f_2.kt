// Stands for Play services' ApiException (not served).
package W5

import com.google.android.gms.common.api.Status

class f_2(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage ?: ""}")
