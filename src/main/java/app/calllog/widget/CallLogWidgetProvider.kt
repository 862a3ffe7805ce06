package app.calllog.widget

import app.search.SearchRepository
import app.ui.numbers.UserRepository

/** Entry point through which the call-log widget reaches the application component. */
interface CallLogWidgetProvider {
    fun userRepository(): UserRepository

    fun searchRepository(): SearchRepository
}
