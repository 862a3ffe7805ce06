// Stands for the key lambda that LazyListScope.items(list, key) builds, as the shrunk build names it
// (y.k0_2): an item's key is the selector's key of the list's element at that index.
package y

class k0_2(val selector: Function1<Any?, Any?>, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
