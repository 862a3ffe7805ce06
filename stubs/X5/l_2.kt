// Stands for Play services' TaskApiCall and its Builder (not served).
package X5

class l_2() {
    var a: Array<V5.d_2>? = null
    var b: Boolean = true
    var c: Int = 0
    var d: Any? = null

    constructor(builder: l_2, features: Array<V5.d_2>, autoResolve: Boolean, methodKey: Int) : this() {
        d = builder.d
        a = features
        b = autoResolve
        c = methodKey
    }
}
