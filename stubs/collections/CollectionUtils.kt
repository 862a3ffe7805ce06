// Stands for kotlin.collections' collectionSizeOrDefault (internal to the standard library), by the
// readable name app/ui/screens/ScreenContent.kt calls it.
package collections

object CollectionUtils {
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
