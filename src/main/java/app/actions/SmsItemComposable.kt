/*
 * Draws the entry at one index of the message list. For a non-null message it shows a
 * MessageBubble with a click lambda built around that message. A DateHeader follows when the
 * message is the last one or the next message's formatted date differs. Flags are computed from
 * changed and the composer's f and d checks. The body is skipped only under the existing condition
 * below, and otherwise it runs in full.
 */
package app.actions

import app.callerid.ui.SmsScreens
import com.gartenia.callerid.model.secondnumber.SmsMessage
import kotlin.jvm.internal.Lambda

class SmsItemComposable(
    private val items: List<SmsMessage?>,
    private val isSentByMe: Boolean,
    private val onMessageClick: (Any?) -> Any?,
    private val isHeader: Boolean,
    private val allMessages: List<SmsMessage?>
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,              // item scope
        p2: Any?,              // index
        p3: Any?,              // composer
        p4: Any?               // changed flags
    ): Any? {
        val itemScope = p1 as F.d_2
        val index = (p2 as Number).toInt()
        val composer = p3 as a0.m
        val changed = (p4 as Number).toInt()
        // When the low bits of changed are unset, the scope check supplies 4 if f is true or 2 if
        // not.
        val dirty = if ((changed and 6) == 0) {
            (if (a0.q_2(composer).f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Skip when neither the item scope nor the index changed
        if (((if ((changed and 0x30) == 0) dirty or (if (a0.q_2(composer).d(index)) 32 else 16) else dirty) and 0x93) == 146
            && a0.q_2(composer).C()
        ) {
            a0.q_2(composer).P()
        } else {
            val item = items[index]
            val composerImpl = a0.q_2(composer)
            composerImpl.W(206208087)
            composerImpl.W(-1794463444)
            if (item != null) {
                composerImpl.W(-1794454753)
                val clickChanged = composerImpl.f(onMessageClick) or composerImpl.f(item)
                // A new click lambda is built only if either f check is true or L returned
                // a0.l_2.a. Otherwise the lambda returned by L is reused.
                var remembered = composerImpl.L()
                if (clickChanged || remembered == a0.l_2.a) {
                    remembered = { onMessageClick.invoke(item) }
                    composerImpl.g0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Any?
                composerImpl.p(false)
                SmsScreens.MessageBubble(item, isSentByMe, onClick, composerImpl, 0)

                val dateStr = item.sent_at
                if (dateStr != null) {
                    val formatted = SmsScreens.formatDateWithLocale(dateStr, !isHeader)

                    // For example, with 3 messages index 2 always gets a header, while index 0
                    // gets one only if message 1 formats to another date. A missing next sent_at
                    // is formatted from an empty string.
                    val nextDate = if (allMessages.size > index + 1) {
                        val next = allMessages[index + 1]
                        SmsScreens.formatDateWithLocale(
                            next?.sent_at ?: "",
                            !isHeader
                        )
                    } else null

                    if (index == allMessages.size - 1 || nextDate != formatted) {
                        SmsScreens.DateHeader(0, composerImpl, formatted, isSentByMe)
                    }
                }
            }
            // These two p(false) calls pair with the W calls at the start of the block, and the
            // one inside the null check pairs with its own W, so both paths stay balanced.
            composerImpl.p(false)
            composerImpl.p(false)
        }
        return Unit
    }
}
