package app.strings

/** Route building, written from its call in OtpNavigationCoroutine. */
object StringFormat {
    /** [prefix], then [value], then [separator]: ("OtpVerificationScreen/", "/", 5) gives "OtpVerificationScreen/5/". */
    fun buildRoute(prefix: String, separator: String, value: Any): StringBuilder =
        StringBuilder(prefix).append(value).append(separator)
}
