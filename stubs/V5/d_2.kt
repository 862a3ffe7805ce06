// Stands for Play services' Feature (not served).
package V5

class d_2(val name: String, val version: Long)
