package app.callerid.contact

import androidx.compose.runtime.MutableState
import app.search.SearchViewModel
import android.content.Context

/**
 * viewModelAction selects a branch, but both branches run the same three steps, so its value does
 * not change the outcome.
 */
class ErrorToastAction(
    val rateLimiter: Context,
    val toastDebounce: MutableState<Boolean>,
    val viewModel: SearchViewModel,
    toastMessage: MutableState<String?>,
    viewModelAction: Int
) : () -> Any? {
    val toastMessage: MutableState<String?>
    val viewModelAction: Int

    init {
        this.toastMessage = toastMessage
        this.viewModelAction = viewModelAction
    }

    override fun invoke(): Any? {
        when (this.viewModelAction) {
            0 -> {
                // toastMessage.value must hold a String (the cast throws on null); it goes with the
                // string resource read from rateLimiter.
                app.ui.copyTextToClipboard(
                    this.rateLimiter,
                    toastMessage.value as String,
                    rateLimiter.getString(2131820684)
                )
                // toastDebounce is cleared and loading hidden only after the copyTextToClipboard call
                // returns. If that call throws, neither step runs.
                toastDebounce.value = false
                this.viewModel.hideLoading()
                return Unit
            }

            else -> {
                app.ui.copyTextToClipboard(
                    this.rateLimiter,
                    toastMessage.value as String,
                    rateLimiter.getString(2131820684)
                )
                toastDebounce.value = false
                this.viewModel.hideLoading()
                return Unit
            }
        }
    }
}
