package com.gartenia.callerid.data

/** A tab of the main screen's bottom bar; [name] keys its localized label. */
data class BottomNavItem(val name: String)
