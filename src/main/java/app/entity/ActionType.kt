package app.entity

/** What a cached search result was fetched for; stored by name. */
enum class ActionType {
    CALLER_ID_SEARCH
}
