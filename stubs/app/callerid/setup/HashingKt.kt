// Stands for the compose runtime's helpers the shrunk build merged under app.callerid.setup.HashingKt:
// setCompositeKeyHash = Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash) (as r1.f_2.u),
// rememberInteractionSource = the remembered MutableInteractionSource() stored in the composer's slot.
package app.callerid.setup

import androidx.compose.foundation.interaction.MutableInteractionSource

object HashingKt {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Any?, value: Int, setter: Any) = r1.f_2.u(hash, composer, value, setter)

    @JvmStatic
    fun rememberInteractionSource(composer: a0.q_2): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.g0(source)
        return source
    }
}
