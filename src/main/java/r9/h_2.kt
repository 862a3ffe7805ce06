package r9

/** One-argument callbacks that only take their value, by kind (4: the settings switch whose row click does the work). */
class h_2(private val kind: Int) : cc.k_2 {
    override fun invoke(value: Any?): Any = Unit
}
