package app.identity

/**
 * Holder compared by [name]; its string form is the name itself.
 */
data class Identity(@JvmField val name: String) {

    /**
     * Returning only the name makes string templates print the bare name, not the data-class form.
     */
    override fun toString(): String = name
}
