package app.callerid.setup

/** Countries (ISO codes, lower case) whose own flag stands for Arabic in the language picker. */
object RtlLanguageCodes {
    val codes = setOf(
        "ae", "bh", "dj", "dz", "eg", "iq", "jo", "km", "kw", "lb", "ly", "ma", "mr", "om", "ps", "qa",
        "sa", "sd", "so", "sy", "tn", "ye"
    )
}
