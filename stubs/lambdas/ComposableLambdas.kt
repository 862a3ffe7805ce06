// Stands for rememberComposableLambda with an explicit composer (i0.b_2.c), by the readable name
// app/ui/screens/ScreenContent.kt calls it.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    fun create(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit = i0.b_2.c(key, block, composer)

    /** The same, as app/callerid/contact/SearchResultsContent.java calls it. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = create(key, block, composer) as ComposableLambda
}

/** The same under the name app/callerid/contact/ContactSearchContent.kt calls it. */
fun ComposableLambdas.rememberLambda(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit = create(key, block, composer)
