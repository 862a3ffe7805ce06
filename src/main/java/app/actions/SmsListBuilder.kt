/*
 * Hands scope.W the message count, a ListItemAccessor over the messages, and an SmsItemComposable
 * passed through i0.a_2.
 */
package app.actions

import app.calllog.widget.ListItemAccessor
import com.gartenia.callerid.model.secondnumber.SmsMessage

class SmsListBuilder(
    private val messages: List<SmsMessage?>,
    private val isSentByMe: Boolean,
    private val onMessageClick: (Any?) -> Any?,
    private val isHeader: Boolean
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = F.k_2(p1)

        val list = messages
        scope.W(
            list.size, null, ListItemAccessor(8, list),
            i0.a_2(SmsItemComposable(list, isSentByMe, onMessageClick, isHeader, list), true, -1091073711)
        )
        return Unit as Any
    }
}
