package app.data

/** The list whose size a remembered state starts from (ConstantSupplier kind 20). */
object ListHolder {
    @JvmField
    val items: MutableList<Any?> = mutableListOf()
}
