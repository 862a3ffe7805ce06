package app.entity

import androidx.room.Entity

/** A cached search answer: the whole response as JSON in [result]. */
@Entity(
    tableName = "search_result",
    primaryKeys = ["searchQuery", "countryCode", "actionType", "doesUserHasPoints"]
)
data class SearchLogEntity(
    val searchQuery: String,
    val countryCode: String,
    val actionType: ActionType,
    val doesUserHasPoints: Boolean,
    val result: String?
)
