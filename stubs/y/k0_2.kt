// Stands for the key lambda that LazyListScope.itemsIndexed(list, key) builds, as the shrunk build names it
// (y.k0_2): an item's key is the selector's key of its index and the list's element at that index.
package y

class k0_2(val selector: Function2<Any?, Any?, Any?>, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index])!!
}
