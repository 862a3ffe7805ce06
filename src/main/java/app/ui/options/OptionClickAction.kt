package app.ui.options

/** A report menu row's click, by kind: 5 runs the option's own action (the second of its Pair). */
class OptionClickAction(private val kind: Int, private val option: Pair<*, *>) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> (option.second as () -> Any?).invoke()
        }
        return Unit
    }
}
