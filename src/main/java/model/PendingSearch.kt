package model

/** A number lookup waiting in SearchViewModel's queue: the user's id, their key (type) and device (name). */
data class PendingSearch(
    val id: Int,
    val type: String,
    val number: String,
    val name: String,
    val region: String
)
