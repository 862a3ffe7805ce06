package com.gartenia.callerid.data

/** A country of the business directory, e.g. ("Kuwait", "+965", "kw", "kw"). */
data class BusinessCountry(
    val name: String,
    val countryDialingCode: String,
    val countryCode: String,
    val imgName: String
) : java.io.Serializable
