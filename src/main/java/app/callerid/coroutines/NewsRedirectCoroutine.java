/*
 * Runs as a coroutine body that acts only when the loaded news is completely empty: an empty
 * notification list, an empty general-card list, and a user card with no body. If a user value is
 * present, it hands E_2.x the news view model's scope and a NewsLoadCoroutine built from the
 * user's id, keys and locale. If no user value is present, it clears the splash flag and navigates
 * to SplashScreen. create copies the captured objects into a new instance for each run, and invoke
 * runs that copy once with Unit.
 */
package app.callerid.coroutines;

import androidx.navigation.NavController;

import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModelKt;

import app.navigation.NavigationBuilder;

import app.news.NewsLoadCoroutine;
import app.news.NewsViewModel;

import com.gartenia.callerid.model.home.news.NewsResponse;
import com.gartenia.callerid.model.home.news.NotificationModel;

import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.E_2;

import unnamed.UserResponse;

public final class NewsRedirectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Locale locale;
    public final NewsViewModel presenter;
    public final State userState;
    public final NavController navigator;
    public final State newsState;

    public NewsRedirectCoroutine(NewsViewModel presenter, NavController navigator, State newsState, State userState, Locale locale, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.navigator = navigator;
        this.newsState = newsState;
        this.userState = userState;
        this.locale = locale;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new NewsRedirectCoroutine(this.presenter, this.navigator, this.newsState, this.userState, this.locale, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((NewsRedirectCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(o);

        List<NotificationModel> notifications = ((NewsResponse) this.newsState.getValue()).getNotifications();
        // A null list does not count as empty, so nothing happens when the notifications or the
        // general cards are null; only lists that are present and empty go on.
        if (notifications != null && notifications.isEmpty()) {
            List<NotificationModel> cards = ((NewsResponse) this.newsState.getValue()).getGeneral_cards();
            if (cards != null && cards.isEmpty()) {
                NotificationModel userCard = ((NewsResponse) this.newsState.getValue()).getUser_card();
                String body = userCard != null ? userCard.getBody() : null;
                // A missing user card, a null body and an empty body all count as no body.
                if (body == null || body.length() == 0) {
                    Object userValue = this.userState.getValue();
                    NewsViewModel presenter = this.presenter;
                    if (userValue != null) {
                        UserResponse user = (UserResponse) this.userState.getValue();
                        if (user != null) {
                            Integer userId = user.getUser_id();
                            // A missing id falls back to 0 and missing keys fall back to empty
                            // strings, so the loader always gets non-null values.
                            int accountId = userId != null ? userId : 0;
                            String deviceId = user.getDevice_id();
                            String deviceKey = deviceId != null ? deviceId : "";
                            String apiKey = user.getApi_key();
                            String apiKeyValue = apiKey != null ? apiKey : "";
                            // String.valueOf gives the locale's toString form, such as "en_US" for
                            // Locale.US, or "null" when no locale was captured.
                            String localeCode = String.valueOf(this.locale);
                            E_2.x(ViewModelKt.getViewModelScope(presenter), null, null, new NewsLoadCoroutine(presenter, accountId, apiKeyValue, deviceKey, localeCode, null), 3);
                        }
                    } else {
                        presenter.getSplashVisible().setValue(Boolean.FALSE);
                        this.navigator.navigate("SplashScreen", (kotlin.jvm.functions.Function1) new NavigationBuilder(12));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
