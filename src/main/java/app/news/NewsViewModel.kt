package app.news

import androidx.lifecycle.ViewModel
import app.notifications.WebNotificationRepository
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.home.news.NewsResponse
import kotlinx.coroutines.flow.MutableStateFlow

/** The home screen's in-app notification cards. */
class NewsViewModel(val repository: WebNotificationRepository) : ViewModel() {
    /** Empty until loaded: the feed's effect (NewsRedirectCoroutine) reads it and loads while it has nothing to show. */
    val news = MutableStateFlow<NewsResponse?>(NewsResponse(emptyList(), emptyList(), null))
    val splashVisible = MutableStateFlow(true)
}

suspend fun loadNews(viewModel: NewsViewModel, userId: Int, apiKey: String, deviceId: String, lang: String) {
    val result = viewModel.repository.getNotifications(userId, apiKey, deviceId, lang)
    if (result is ResourceSuccess) viewModel.news.value = result.data
}
