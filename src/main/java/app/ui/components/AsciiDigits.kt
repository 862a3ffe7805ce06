package app.ui.components

/** Arabic-Indic (٠-٩) and Persian (۰-۹) digits become ASCII digits; everything else stays. */
fun String.toAsciiDigits(): String = map {
    when (it) {
        in '\u0660'..'\u0669' -> '0' + (it - '\u0660')
        in '\u06F0'..'\u06F9' -> '0' + (it - '\u06F0')
        else -> it
    }
}.joinToString("")
