/*
 * Opens one notification from a shared list by calling its handleClick with the captured
 * navigation controller, coroutine scope, pager state and both callbacks. The id set at
 * construction picks an offset from the base index: 0 uses index, 1 uses index + 1, and any other
 * id uses index + 2. That way one base index can serve up to three adjacent items.
 */
package app.callerid.coroutines;

import androidx.navigation.NavController;

import androidx.compose.foundation.pager.PagerState;

import com.gartenia.callerid.model.home.news.NotificationModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationClickAction implements Function0 {
    public final int id;
    public final CoroutineScope viewModel;
    public final ArrayList notifications;
    public final NavController navigator;
    public final PagerState locale;
    public final Function0 onDone;
    public final Function0 onCancel;
    public final int index;

    public NotificationClickAction(ArrayList notifications, int index, NavController navigator, CoroutineScope viewModel, PagerState locale, Function0 onDone, Function0 onCancel, int id) {
        this.id = id;
        this.notifications = notifications;
        this.index = index;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.locale = locale;
        this.onDone = onDone;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke() {
        NotificationModel notification;
        // For example, with index 4 and id 1 the item at position 5 is clicked. The list must hold
        // at least index + offset + 1 items, or get throws IndexOutOfBoundsException.
        switch (this.id) {
            case 0:
                notification = (NotificationModel) this.notifications.get(this.index);
                notification.handleClick(this.navigator, this.viewModel, this.locale, this.onDone, this.onCancel);
                break;
            case 1:
                notification = (NotificationModel) this.notifications.get(this.index + 1);
                notification.handleClick(this.navigator, this.viewModel, this.locale, this.onDone, this.onCancel);
                break;
            default:
                notification = (NotificationModel) this.notifications.get(this.index + 2);
                notification.handleClick(this.navigator, this.viewModel, this.locale, this.onDone, this.onCancel);
        }
        return Unit.INSTANCE;
    }
}
