// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl as the shrunk build names it
// (i0.a_2), built as (block, tracked, key); it hands every call on to the served composable lambda.
package i0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
