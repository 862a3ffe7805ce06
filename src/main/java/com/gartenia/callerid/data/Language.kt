package com.gartenia.callerid.data

import androidx.annotation.DrawableRes

/** A language the app can be shown in: its name, code (e.g. "ar") and flag drawable. */
data class Language(val name: String, val code: String, @DrawableRes val flagRes: Int)
